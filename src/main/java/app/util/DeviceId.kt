package app.util

/**
 * Hands the device id kept in the session (VelvalinApp creates it on first start) to callback.
 */
fun fetchDeviceId(callback: (String) -> Unit) {
    callback(UserSession.deviceId)
}

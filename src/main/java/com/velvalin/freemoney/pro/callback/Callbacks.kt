/*
 * Small listener interfaces through which dialogs, dynamic-link creation and parsing,
 * one-time-code reading and permission prompts report back to their caller.
 */
package com.velvalin.freemoney.pro.callback

import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel

interface DialogOneActionCallback {
    fun onDialogButtonClick()
}

interface DialogTwoActionsCallback {
    fun onPositiveButtonClick()
    fun onNegativeButtonClick()
}

interface DynamicLinkGenerationCallback {
    fun onSuccess(url: String)
    /**
     * The exception may be null, so a failure handler can't rely on having one.
     */
    fun onFailed(e: Exception?)
}

interface DynamicLinkResultCallback {
    fun onSuccess(dataModel: ReferralDeepLinkModel)
    fun onFailed(e: Exception?)
}

interface OtpRetrieverCallback {
    fun onOtpReceived(otp: String)
}

interface RetryCallback {
    fun onRetryClicked()
}

interface AppPermissionsCallback {
    fun onAllowed()
    fun onCancel()
}

package h9;

/** Stand-in for com.google.firebase.installations.FirebaseInstallationsApi (not served); nothing here calls its members. */
public interface FirebaseInstallationsApi {
}

package da;

/** Stand-in for Remote Config's RemoteConfigComponent (firebase-config is not served); nothing here calls its members. */
public class RemoteConfigComponent {
}

/*
 * Carries four dependencies as final fields, assigned once in the constructor without null checks,
 * so one object can be passed around and each value read later by field.
 */
package s9;

import da.RemoteConfigComponent;

import h9.FirebaseInstallationsApi;

import j4.TransportFactory;

import com.google.firebase.FirebaseApp;

/**
 * Holds the four values that FirebasePerformanceModuleFactory hands back, chosen by provider id.
 */
public class FirebasePerformanceModule {
  public final FirebaseApp firebaseApp;
  public final FirebaseInstallationsApi firebaseInstallations;
  /**
   * Remote config and the transport factory are held through g9.Provider objects, while the app
   * and the installations API are held directly.
   */
  public final g9.Provider<RemoteConfigComponent> remoteConfigComponentProvider;
  public final g9.Provider<TransportFactory> transportFactoryProvider;

  public FirebasePerformanceModule(
      FirebaseApp firebaseApp,
      FirebaseInstallationsApi firebaseInstallations,
      g9.Provider<RemoteConfigComponent> remoteConfigComponentProvider,
      g9.Provider<TransportFactory> transportFactoryProvider) {
    this.firebaseApp = firebaseApp;
    this.firebaseInstallations = firebaseInstallations;
    this.remoteConfigComponentProvider = remoteConfigComponentProvider;
    this.transportFactoryProvider = transportFactoryProvider;
  }
}

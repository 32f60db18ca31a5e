// Stand-in for com.google.firebase:firebase-common-ktx Firebase (not on Maven Central):
// the receiver of the ktx entry points (Firebase.analytics, Firebase.remoteConfig, ...).
package com.google.firebase.ktx

object Firebase

/* Stand-in for Firebase Remote Config's exception (see FirebaseRemoteConfig). */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigException(message: String) : Exception(message)

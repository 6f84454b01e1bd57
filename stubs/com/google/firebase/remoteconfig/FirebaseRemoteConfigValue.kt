/* Stand-in for Firebase Remote Config's value type (see FirebaseRemoteConfig). */
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    val source: Int
    fun asString(): String
    fun asLong(): Long
    fun asDouble(): Double
    fun asBoolean(): Boolean
    fun asByteArray(): ByteArray
}

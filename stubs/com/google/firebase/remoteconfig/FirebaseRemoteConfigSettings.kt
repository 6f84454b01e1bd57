/* Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig). */
package com.google.firebase.remoteconfig

/**
 * Unlike the Firebase class, this stub has no toBuilder() to copy these settings into a new
 * builder.
 */
class FirebaseRemoteConfigSettings private constructor(builder: Builder) {
    val fetchTimeoutInSeconds: Long = builder.fetchTimeout
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchInterval

    class Builder {
        internal var fetchTimeout: Long = 60
        internal var minimumFetchInterval: Long = 12 * 60 * 60

        fun setFetchTimeoutInSeconds(duration: Long): Builder {
            require(duration >= 0) { "Fetch connection timeout has to be a non-negative number." }
            fetchTimeout = duration
            return this
        }

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder {
            require(duration >= 0) { "Minimum interval between fetches has to be a non-negative number." }
            minimumFetchInterval = duration
            return this
        }

        fun build() = FirebaseRemoteConfigSettings(this)
    }
}

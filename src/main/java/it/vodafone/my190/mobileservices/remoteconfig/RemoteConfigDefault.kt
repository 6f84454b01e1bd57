/*
 * A key's default: a literal value, possibly null, or an asset path.
 */
package it.vodafone.my190.mobileservices.remoteconfig

sealed interface RemoteConfigDefault {
    data class FromPrimitives<T>(val value: T?) : RemoteConfigDefault
    data class FromAsset(val asset: String) : RemoteConfigDefault
}

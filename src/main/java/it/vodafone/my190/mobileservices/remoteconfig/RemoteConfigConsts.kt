/*
 * Maps each key to its default. Asset defaults come from the factory, and null primitives become
 * an empty string. With duplicate keys, the last entry wins.
 */
package it.vodafone.my190.mobileservices.remoteconfig

import android.app.Application

fun List<RemoteConfigConsts>.toDefaultsMap(application: Application, factoryForAsset: ContextFactory<Any?, String>): Map<String, Any?> {
    return associateBy({it.key}, { when(val d = it.defaultValue) {
        is RemoteConfigDefault.FromAsset -> { factoryForAsset(d.asset, application) }
        is RemoteConfigDefault.FromPrimitives<*> -> { d.value ?: "" }
    }})
}

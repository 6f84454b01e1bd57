/*
 * Chooses the server base URL for the configured environment type and stores it in the app
 * preferences as soon as an instance is built, so later network code reads it from there.
 */
package com.ixvoza.idsdk.id.utils

import android.content.Context
import android.util.Log

import com.ixvoza.idsdk.id.constants.Environments
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.utils.EnvironmentType

class SDKEnvironment(private val environmentType: EnvironmentType, context: Context?) {

    fun isLocal(): Boolean {
        return environmentType == EnvironmentType.LOCAL
    }

    fun isStaging(): Boolean {
        return environmentType == EnvironmentType.STAGING
    }

    fun isStagingRef(): Boolean {
        return environmentType == EnvironmentType.STAGINGREF
    }

    /**
     * A non-null serverUrlOverride wins; otherwise STAGING maps to devUrl, STAGINGREF to
     * stagingRefUrl, LOCAL to localGatewayUrl and any other type to prodUrl. A null context throws
     * here.
     */
    init {
        AppSharedPreference.getInstance(context!!)!!
                .setEnvUrl(Environments.serverUrlOverride ?: if (isStaging()) Environments.devUrl else if (isStagingRef())Environments.stagingRefUrl
                else if (isLocal()) Environments.localGatewayUrl else Environments.prodUrl)
    }

    fun logEnvironment() {
        Log.i("IDSdK", "env selected is : ${this.environmentType.name}")
    }

    companion object Companion
}

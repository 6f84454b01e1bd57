/*
 * Wraps a suspend call that returns a settings map as an Api.
 */
package com.ixvoza.lib.seclibng.common.network

internal class SettingsMapApi(private val api: suspend () -> Map<String, Any>) : Api<Map<String, Any>>() {
    override suspend operator fun invoke(): Map<String, Any>? {
        return api()
    }
}

/*
 * Wraps a suspend call that returns link pairs as an Api.
 */
package com.ixvoza.lib.seclibng.common.network

internal class HomeDocApi(private val api: suspend () -> List<Pair<String, String>>) : Api<List<Pair<String, String>>>() {
    override suspend operator fun invoke(): List<Pair<String, String>>? {
        return api()
    }
}

/*
 * Adapts a suspend lambda into an Api<Unit> whose invoke just runs it.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.common.network.Api

class LogEventApi(
    private val api: suspend () -> Unit
) : Api<Unit>() {
    override suspend fun invoke(): Unit = api.invoke()
}

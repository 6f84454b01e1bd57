/*
 * Wraps a suspending lambda as an Api<String> whose invoke runs it and returns its result.
 */
package com.ixvoza.lib.seclibng.customerchannel.network

import com.ixvoza.lib.seclibng.common.network.Api

class SubmitBugReportApi(private val api: suspend () -> String) : Api<String>() {
    override suspend fun invoke(): String {
        return api()
    }
}

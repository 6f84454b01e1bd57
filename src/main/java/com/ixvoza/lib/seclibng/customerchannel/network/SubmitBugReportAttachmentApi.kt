/*
 * Wraps a suspending lambda as an Api<Unit> whose invoke just runs it.
 */
package com.ixvoza.lib.seclibng.customerchannel.network

import com.ixvoza.lib.seclibng.common.network.Api

class SubmitBugReportAttachmentApi(private val api: suspend () -> Unit) : Api<Unit>() {
    override suspend fun invoke() {
        api()
    }
}

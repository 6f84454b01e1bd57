/*
 * Data class pairing app, SDK, market and client identifiers with one `SdkError` for an error
 * report.
 */
package com.ixvoza.idsdk.id.network.reqbody

data class ReportErrorReqBody(
    private var appVersion: String,
    private var sdkVersion: String,
    private var market: String,
    private var clientId: String,
    private var sdkError: SdkError
)

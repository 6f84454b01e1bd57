/*
 * Data class describing one SDK error by its flow, code, message and detail, plus device time and
 * the OS platform and its version.
 */
package com.ixvoza.idsdk.id.network.reqbody

data class SdkError(
    private val flow: String,
    private val errorCode: String,
    private val errorMessage: String,
    private val errorDetail: String,
    private var deviceTime: String,
    private var osPlatform: String,
    private var osPlatformVersion: String
)

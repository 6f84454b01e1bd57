package com.ixvoza.idsdk.id.setupsdk

/** Meta data about the client application version, the SDK version and the OS platform version */
data class MetaData(
    // Version of the client application
    private val appVersion: String,

    // Version of this SDK
    val sdkVersion: String,

    // Client OS version
    private val osPlatformVersion: String,
)

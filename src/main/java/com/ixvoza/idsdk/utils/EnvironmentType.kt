package com.ixvoza.idsdk.utils

/**
 * The identity environment the host picks when it builds IDSdk; SDKEnvironment maps each to its
 * base URL.
 */
enum class EnvironmentType {
    PROD,
    STAGING,
    STAGINGREF,
    LOCAL
}

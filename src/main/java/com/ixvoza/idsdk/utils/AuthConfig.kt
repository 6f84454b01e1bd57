/*
 * Holds client, consent and cookie settings as mutable properties of a Serializable object, with
 * each property defaulting to null, false or zero.
 */
package com.ixvoza.idsdk.utils

import java.io.Serializable

class AuthConfig: Serializable {
    var clientId: String? = null
    var clientSecret: String? = null
    var redirectUri: String? = null
    var baseUrl: String? = null
    var debugMode: Boolean = false
    /**
     * This has no default, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cookieCategoriesMap: Map<*, *>
    var consentMap: Map<*, *>? = null
    var privacyPolicyUrl: String? = null
    var cookieMap: Map<*, *>? = null
    var termsUrl: String? = null
    var language: String? = null
    var isConsentGiven: Boolean = false
    var isAnalyticsEnabled: Boolean = false
    var isMarketingEnabled: Boolean = false
    var expiryTime: Long = 0
    var vendorMap: Map<*, *>? = null
}

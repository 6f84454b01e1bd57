/*
 * Holds the fixed keys, values and messages used to build Tealium event payloads, plus the collect
 * endpoint and HTTP method. TealiumTracker reads the mutable utagDataBridge string from here and
 * merges its JSON into each event.
 */
package com.ixvoza.idsdk.id.tealium

import com.ixvoza.idsdk.id.constants.Environments

object TealiumConst {
    /**
     * Evaluated once, when the object is first accessed. An override is joined to "tealium/event"
     * by plain concatenation, so it needs a trailing slash; without an override the fixed collect
     * endpoint is used.
     */
    val endpointUrl = Environments.serverUrlOverride?.let { it + "tealium/event" } ?: "https://collect.tealiumiq.com/event"
    val httpMethod = "POST"
    val utagDataBridgePrefix = "window.utag_data_bridge = "
    /**
     * Mutable and shared; expected to hold a JSON object string, and TealiumTracker skips the
     * merge while it is empty.
     */
    var utagDataBridge = ""
    val accountKey = "tealium_account"
    val profileKey = "tealium_profile"
    val datasourceKey = "tealium_datasource"
    val eventTypeKey = "tealium_event_type"
    val eventCategoryKey = "event_category"
    val eventLabelKey = "event_label"
    val journeyNameKey = "journey_name"
    val journeyTypeKey = "journey_type"
    val pageChannelKey = "page_channel"
    val envKey = "env"
    val pageCountryKey = "page_country"
    val eventNameKey = "event_name"
    val visitorLoginStatusKey = "visitor_login_status"
    val loginSuccessBiometricsMessage = "Login success with biometrics"
    val loginFailedBiometricsMessage = "Login failed with biometrics: "
    val visitorLoginTypeKey = "visitor_login_type"
    val pagePlatformKey = "page_platform"
    val loginStatusKey = "login_status"
    val loginSuccessRefreshMessage = "Login success with refreshToken"
    private val loginFailedRefreshMessage = "Login failed with refreshToken: "
    val loggedInValue = "logged in"
    val loggedOutValue = "logged out"
    val pageNameKey = "page_name"
    private val loginStartedWebviewMessage = "Login started with webview"
    val loginStartedRefreshMessage = "Login started with refresh"
    val loginStartedBiometricsMessage = "Login started with biometrics"
    val loginStartedMessage = "Login started"
    private val loginSuccessWebviewMessage = "Login success with webview"
}

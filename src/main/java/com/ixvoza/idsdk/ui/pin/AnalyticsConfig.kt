/*
 * Holds analytics settings, with Tealium tracking off unless a caller turns it on.
 */
package com.ixvoza.idsdk.ui.pin

data class AnalyticsConfig(
    val tealium: Tealium = Tealium()
){
    data class Tealium (
        val enabled: Boolean = false
    )
}

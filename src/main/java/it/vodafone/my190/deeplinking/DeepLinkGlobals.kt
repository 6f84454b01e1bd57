/*
 * Keeps one process-wide anchor and source pair until clear() resets both to null.
 */
package it.vodafone.my190.deeplinking

object DeepLinkGlobals {

    var anchor: String? = null
    var source: String? = null

    fun clear() {
        anchor = null
        source = null
    }
}

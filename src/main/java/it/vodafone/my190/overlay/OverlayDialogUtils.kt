/*
 * Maps an overlay push type to a code; null or unknown values give 2.
 */
package it.vodafone.my190.overlay

fun parsePushType(overlayPushType: String?): Int{
    return when(overlayPushType) {
        "forced" -> 2
        "full" -> 1
        "none" -> 0
        else -> 2
    }
}

/*
 * Holds one stroke as the ordered line segments recorded between touch down and lift.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui

data class DrawAction(
    val points: MutableList<Point>
)

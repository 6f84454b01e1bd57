/*
 * Holds the x and y values of a down and an up position.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui

data class Point(val downx: Float, val downy: Float, val upx: Float, val upy: Float)

/*
 * Holds screen size and layout measurements as a Gson-mapped model, with each property bound to
 * the JSON key of the same name.
 */
package it.vodafone.my190.hybrid.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON comes through as null and callers must
 * handle that case.
 */
data class LayoutInfo(
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("minDimension") val minDimension: Int?,
    @SerializedName("maxDimension") val maxDimension: Int?,
    @SerializedName("isPhone") val isPhone: Boolean?,
    @SerializedName("isTablet") val isTablet: Boolean?,
    @SerializedName("statusBarHeight") val statusBarHeight: Int?,
    @SerializedName("hasNotch") val hasNotch: Boolean?,
    @SerializedName("safeAreaTop") val safeAreaTop: Int?,
    @SerializedName("safeAreaBottom") val safeAreaBottom: Int?,
    @SerializedName("hasNavBar") val hasNavBar: Boolean?,
    @SerializedName("isOverlay") val isOverlay: Boolean?,
    @SerializedName("headerHeight") val headerHeight: Int?
)

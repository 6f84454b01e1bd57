/*
 * Top-level product selector entry as Gson reads it, joining header, content, footers, an optional
 * banner and bottom tabs, and the card anchor.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality relies on the nested models' equals overrides.
 */
data class ProductSelectorApiModel(
    @SerializedName("item") val item: String?,
    @SerializedName("banner") val banner: BannerApiModel?,
    @SerializedName("header") val header: HeaderApiModel,
    @SerializedName("content") val content: ContentApiModel,
    @SerializedName("footer") val footer: List<FooterApiModel>,
    @SerializedName("bottomTabs") val bottomTabs: List<BottomTabApiModel>?,
    @SerializedName("cardAnchor") val cardAnchor: AnchorApiModel
)

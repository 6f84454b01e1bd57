/*
 * Describes the JSON shape of a banner response so Gson can map it into nested Kotlin data
 * classes, each key bound to a property through @SerializedName. The root holds a map of banner
 * groups, an untyped storage map, an overlay, a deep-link overlay, tagging values and a tobi
 * entry, and ActionApiModel is shared by every nested type that carries actions. All properties
 * are nullable, so an absent key is read as null rather than failing the parse, and callers must
 * null-check each level.
 */
package it.vodafone.my190.banner.data.sources.remote.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import it.vodafone.my190.banner.data.BannerData

/**
 * Root of the response. Storage values stay raw JsonObject instances, so their content is not
 * validated here and must be read field by field by whoever uses them.
 */
data class AllBannerResponseApiModel(
    @SerializedName("banners")
    val banners: Map<String, BannersApiModel>?,
    @SerializedName("storage")
    val storage: Map<String, JsonObject>?,
    @SerializedName("overlay")
    val overlay: OverlayApiModel?,
    @SerializedName("overlayDeepLink")
    val overlayDeepLink: OverlayDeepLinkApiModel?,
    @SerializedName("tagging")
    val tagging: TaggingApiModel?,
    @SerializedName("tobi")
    val tobi: TobiApiModel?
) {
    /**
     * One banner group, reached through its key in the root banners map. Either list may be
     * missing, which is distinct from an empty list.
     */
    data class BannersApiModel(
        @SerializedName("discoveryCards")
        val discoveryCards: List<DiscoveryCardApiModel>?,
        @SerializedName("latests4you")
        val latests4you: List<LatestForYouApiModel>?
    ) {
        /**
         * Discovery cards and LatestForYouApiModel declare the same seven fields, yet stay
         * separate types, so a field added to one is not added to the other.
         */
        data class DiscoveryCardApiModel(
            @SerializedName("name")
            val name: String?,
            @SerializedName("tag")
            val tag: String?,
            @SerializedName("displayTime")
            val displayTime: Int?,
            @SerializedName("backgroundImage")
            val backgroundImage: String?,
            @SerializedName("action")
            val action: ActionApiModel?,
            @SerializedName("icmp")
            val icmp: String?,
            @SerializedName("nameStorage")
            val nameStorage: String?
        )

        /**
         * Mirrors DiscoveryCardApiModel field for field. Its JSON key is spelled latests4you and
         * must match the server exactly.
         */
        data class LatestForYouApiModel(
            @SerializedName("name")
            val name: String?,
            @SerializedName("tag")
            val tag: String?,
            @SerializedName("displayTime")
            val displayTime: Int?,
            @SerializedName("backgroundImage")
            val backgroundImage: String?,
            @SerializedName("action")
            val action: ActionApiModel?,
            @SerializedName("icmp")
            val icmp: String?,
            @SerializedName("nameStorage")
            val nameStorage: String?
        )
    }

    /**
     * Overlay content: an optional header, a list of items and a list of actions, unlike the
     * single action held by cards and deep links.
     */
    data class OverlayApiModel(
        @SerializedName("item")
        val item: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("header")
        val header: HeaderApiModel?,
        @SerializedName("items")
        val items: List<ItemApiModel>?,
        @SerializedName("actions")
        val actions: List<ActionApiModel>?,
        @SerializedName("icmp")
        val icmp: String?,
        @SerializedName("nameStorage")
        val nameStorage: String?
    ) {
        /**
         * backgroundGradient reuses the data-layer BannerData.BackgroundGradient type, so its JSON
         * shape is set by that class, not by this file.
         */
        data class HeaderApiModel(
            @SerializedName("backgroundColor")
            val backgroundColor: String?,
            @SerializedName("backgroundGradient")
            val backgroundGradient: BannerData.BackgroundGradient?,
            @SerializedName("backgroundImage")
            val backgroundImage: String?,
            @SerializedName("lottieUrl")
            val lottieUrl: String?
        )

        /**
         * images is a list, so one item can carry several image references.
         */
        data class ItemApiModel(
            @SerializedName("images")
            val images: List<String>?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("shortDescription")
            val shortDescription: String?,
            @SerializedName("longDescription")
            val longDescription: String?,
            @SerializedName("itemType")
            val itemType: String?
        )
    }

    /**
     * Same identifying fields as OverlayApiModel, but with one action in place of header, items
     * and action list.
     */
    data class OverlayDeepLinkApiModel(
        @SerializedName("item")
        val item: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("action")
        val action: ActionApiModel?,
        @SerializedName("icmp")
        val icmp: String?,
        @SerializedName("nameStorage")
        val nameStorage: String?
    )

    /**
     * Both values are read as plain strings with no further parsing.
     */
    data class TaggingApiModel(
        @SerializedName("pe")
        val pe: String?,
        @SerializedName("tnta")
        val tnta: String?
    )

    /**
     * Holds a single action and icon, with no icmp or nameStorage field.
     */
    data class TobiApiModel(
        @SerializedName("item")
        val item: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("action")
        val action: ActionApiModel?
    )

    /**
     * Shared action shape used by cards, overlays, deep links and tobi, so changing it changes
     * every one of them.
     */
    data class ActionApiModel(
        @SerializedName("label")
        val label: String?,
        @SerializedName("destination")
        val destination: String?,
        @SerializedName("backgroundColor")
        val backgroundColor: String?,
        @SerializedName("fontColor")
        val fontColor: String?,
        @SerializedName("borderColor")
        val borderColor: String?,
        @SerializedName("actionURL")
        val actionURL: String?
    )
}

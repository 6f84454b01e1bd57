/*
 * Describes the JSON body of a banner response as Kotlin data classes that Gson fills by
 * reflection, with each @SerializedName giving the exact JSON key to read. The root holds a map of
 * banner groups and a map of raw storage objects. Each group nests optional card lists, an
 * overlay, a deep-link overlay, tagging values and a tobi entry, and several of these share
 * ActionApiModel. Every property is nullable, so any key absent from the payload arrives as null
 * and callers must check before use.
 */
package it.vodafone.my190.banner.data.sources.remote.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Both maps take whatever string keys the JSON object carries; a missing or null "banners" or
 * "storage" key leaves that whole map null rather than empty.
 */
data class BannerResponseApiModel(
    @SerializedName("banners") val banners: Map<String, BannersApiModel>?,
    @SerializedName("storage") val storage: Map<String, JsonObject>?
) {
    data class BannersApiModel(
        @SerializedName("discoveryCards") val discoveryCards: List<DiscoveryCardApiModel>?,
        @SerializedName("latests4you") val latests4you: List<LatestForYouApiModel>?,
        @SerializedName("overlay") val overlay: OverlayApiModel?,
        @SerializedName("overlayDeepLink") val overlayDeepLink: OverlayDeepLinkApiModel?,
        @SerializedName("tagging") val tagging: TaggingApiModel?,
        @SerializedName("tobi") val tobi: TobiApiModel?
    ) {
        /**
         * Shared by cards, overlays, deep links and tobi; colors and URLs are kept as raw strings
         * with no format check here.
         */
        data class ActionApiModel(
            @SerializedName("label") val label: String?,
            @SerializedName("destination") val destination: String?,
            @SerializedName("backgroundColor") val backgroundColor: String?,
            @SerializedName("fontColor") val fontColor: String?,
            @SerializedName("borderColor") val borderColor: String?,
            @SerializedName("actionURL") val actionURL: String?
        )

        /**
         * Has the same fields as LatestForYouApiModel, yet the two are separate types, so a change
         * to one does not carry over to the other.
         */
        data class DiscoveryCardApiModel(
            @SerializedName("name") val name: String?,
            @SerializedName("tag") val tag: String?,
            @SerializedName("displayTime") val displayTime: Int?,
            @SerializedName("backgroundImage") val backgroundImage: String?,
            @SerializedName("action") val action: ActionApiModel?,
            @SerializedName("icmp") val icmp: String?,
            @SerializedName("nameStorage") val nameStorage: String?
        )

        data class LatestForYouApiModel(
            @SerializedName("name") val name: String?,
            @SerializedName("tag") val tag: String?,
            @SerializedName("displayTime") val displayTime: Int?,
            @SerializedName("backgroundImage") val backgroundImage: String?,
            @SerializedName("action") val action: ActionApiModel?,
            @SerializedName("icmp") val icmp: String?,
            @SerializedName("nameStorage") val nameStorage: String?
        )

        data class OverlayApiModel(
            @SerializedName("name") val name: String?,
            @SerializedName("header") val header: HeaderApiModel?,
            @SerializedName("items") val items: List<ItemApiModel>?,
            @SerializedName("actions") val actions: List<ActionApiModel>?,
            @SerializedName("icmp") val icmp: String?,
            @SerializedName("nameStorage") val nameStorage: String?
        ) {
            data class HeaderApiModel(
                @SerializedName("backgroundColor") val backgroundColor: String?,
                @SerializedName("backgroundImage") val backgroundImage: String?,
                @SerializedName("lottieUrl") val lottieUrl: String?
            )

            // images is a list, so one item can carry several pictures; itemType is a free string
            // rather than an enum, so unknown values still parse.
            data class ItemApiModel(
                @SerializedName("images") val images: List<String>?,
                @SerializedName("title") val title: String?,
                @SerializedName("shortDescription") val shortDescription: String?,
                @SerializedName("longDescription") val longDescription: String?,
                @SerializedName("itemType") val itemType: String?
            )
        }

        data class OverlayDeepLinkApiModel(
            @SerializedName("name") val name: String?,
            @SerializedName("action") val action: ActionApiModel?,
            @SerializedName("icmp") val icmp: String?,
            @SerializedName("nameStorage") val nameStorage: String?
        )

        /**
         * Carries just two string values under the short JSON keys "pe" and "tnta".
         */
        data class TaggingApiModel(
            @SerializedName("pe") val pe: String?,
            @SerializedName("tnta") val tnta: String?
        )

        data class TobiApiModel(
            @SerializedName("icon") val icon: String?,
            @SerializedName("action") val action: ActionApiModel?
        )
    }
}

/*
 * Holds the JSON request body that Gson serializes for the retrieveBanners calls. Every field is
 * private, so Gson reads the values through its @SerializedName keys rather than Kotlin code.
 * Permissions and PushInfo become nested objects inside that JSON.
 */
package it.vodafone.my190.banner.data.sources.remote.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * storage and targetSessionParameters are raw JsonObjects, so they are embedded as given with no
 * typed schema. Whether null fields appear in the output depends on the Gson instance's
 * serializeNulls setting. customerId, contactId, fiscalCode, status and items must not be null on
 * the Kotlin side.
 */
data class BannerRequestApiModel(
    @SerializedName("storage")
    private val storage: JsonObject?,

    @SerializedName("installedApps")
    private val installedApps: List<String>?,

    @SerializedName("pushList")
    private val pushList: List<PushInfo>?,

    @SerializedName("permissions")
    private val permissions: Permissions?,

    @SerializedName("targetSessionParameters")
    private val targetSessionParameters: JsonObject?,

    @SerializedName("username")
    private val username: String?,

    @SerializedName("customerId")
    private val customerId: String,

    @SerializedName("contactId")
    private val contactId: String,

    @SerializedName("fiscalCode")
    private val fiscalCode: String,

    @SerializedName("status")
    private val status: String,

    @SerializedName("itemType")
    private val itemType: String?,

    @SerializedName("items")
    private val items: List<String>,

    @SerializedName("preferredItem")
    private val preferredItem: String?
) {
    // --- Sub-Classes ---

    data class Permissions(
        @SerializedName("draw-on-screen")
        private var drawOnScreen: Permission?,
        @SerializedName("call-intercept")
        private var callIntercept: Permission?,
        @SerializedName("package-usage-stats-netperform")
        private var packageUsageStatsNetperform: Permission?
    ) {
        /**
         * Wraps one nullable flag, so each permission serializes as its own object, for example
         * "draw-on-screen": {"enabled": true}.
         */
        data class Permission(
            @SerializedName("enabled")
            private var enabled: Boolean?
        )
    }

    /**
     * sentDate is a plain String, so it is sent in whatever format the caller supplies, with no
     * date parsing or formatting here.
     */
    data class PushInfo(
        @SerializedName("pushId")
        private var pushId: String?,

        @SerializedName("pushType")
        private var pushType: String?,

        @SerializedName("sentDate")
        private var sentDate: String?,

        @SerializedName("isRead")
        private var isRead: Boolean?,

        @SerializedName("pushFlow")
        private var pushFlow: String?
    )
}

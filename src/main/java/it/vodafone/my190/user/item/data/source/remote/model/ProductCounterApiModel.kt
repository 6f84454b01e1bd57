/*
 * Holds one usage counter of a product, parsed by Gson, with optional consumed, remaining and
 * total quotas and an unlimited flag.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that consumedQuota plus remainingQuota equals totalQuota, so each value is
 * kept as sent.
 */
data class ProductCounterApiModel(
    @SerializedName("label")
    val label: String?,
    @SerializedName("labelDesc")
    val labelDesc: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("unitLabel")
    val unitLabel: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("counterType")
    val counterType: CounterTypeEnum?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("consumedQuota")
    val consumedQuota: Double?,
    @SerializedName("remainingQuota")
    val remainingQuota: Double?,
    @SerializedName("totalQuota")
    val totalQuota: Double?,
    @SerializedName("unlimited")
    val unlimited: Boolean?
)

/*
 * Holds one Gson-deserialized part of a counter, with its quotas, product and dates. Its
 * formatting methods take the unit from the caller, since the component carries none. They pass
 * quota and unit to CounterNext.formatQuota, so both types share the same rules per unit.
 */
package it.vodafone.my190.model.net.counters.model.next

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.utils.Utils

data class CounterComponent(
        @SerializedName("consumedQuota")
        val consumedQuota: Double? = null,
        @SerializedName("endDate")
        private val endDate: String? = null,
        @SerializedName("icon")
        private val icon: String? = null,
        @SerializedName("product")
        val product: Product? = null,
        @SerializedName("remainingQuota")
        val remainingQuota: Double? = null,
        @SerializedName("startDate")
        private val startDate: String? = null,
        @SerializedName("totalQuota")
        val totalQuota: Double? = null,
        @SerializedName("unlimited")
        private val unlimited: Boolean? = null
) {

    /** The end date formatted for display (Java: getFormattedEndDate()); null when endDate is absent. */
    val formattedEndDate: String?
        get() = endDate?.let {
            Utils.formatDate(it)
        }

    fun formatRemainingQuota(unit: String?): String {
        return remainingQuota?.toDouble()?.let { tRemainingQuota ->
            unit?.let { tUnit ->
                CounterNext.formatQuota(tRemainingQuota, tUnit)
            }
        } ?: run {
            // Reached when the quota or the unit is null; the result is then the data class's
            // generated text of every field, not a quota string.
            this.toString()
        }
    }

    fun formatTotalQuota(unit: String?): String {
        return totalQuota?.toDouble()?.let { tTotalQuota ->
            unit?.let { tUnit ->
                CounterNext.formatQuota(tTotalQuota, tUnit)
            }
        } ?: run {
            this.toString()
        }
    }
}

/*
 * Holds one Gson-deserialized counter with its quotas, unit, labels, dates and list of components.
 * The companion's formatQuota turns a quota into display text according to the unit: minute and
 * occurrence counts are rounded to whole numbers, and anything else keeps its decimals with an
 * all-zero decimal part dropped. The instance formatters feed it this counter's own unit, and
 * CounterComponent reuses it with a unit supplied by its caller.
 */
package it.vodafone.my190.model.net.counters.model.next

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.utils.Utils
import java.util.Locale
import kotlin.math.roundToInt

data class CounterNext(
        @SerializedName("components")
        val components: List<CounterComponent>? = null,
        @SerializedName("endDate")
        val endDate: String? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("labelDesc")
        val labelDesc: String? = null,
        @SerializedName("passion")
        val passion: Boolean? = null,
        @SerializedName("priority")
        private val priority: Int? = null,
        @SerializedName("remainingQuota")
        val remainingQuota: Double? = null,
        @SerializedName("consumedQuota")
        val consumedQuota: Double? = null,
        @SerializedName("startDate")
        private val startDate: String? = null,
        @SerializedName("totalQuota")
        val totalQuota: Double? = null,
        @SerializedName("unit")
        val unit: String? = null,
        @SerializedName("unitLabel")
        val unitLabel: String? = null,
        @SerializedName("unlimited")
        val unlimited: Boolean? = null
) {
    companion object {
        // Drops the decimal part when it is zero
        private fun trimDecimalZeros(quota: String): String {
            // Only an all-zero part after the "." is dropped, e.g. "12.0" becomes "12", while
            // "12.5", "1.0E7" (exponent form) and a quota without "." stay as they are.
            return if (quota.indexOf(".") >= 0 && quota
                            .subSequence(quota.indexOf(".") + 1, quota.length)
                            .all { it == '0' }) {
                quota
                        .subSequence(0, quota.indexOf("."))
                        .toString()
            } else {
                quota
            }
        }

        fun formatQuota(quota: Double, unit: String): String {
            // Locale.ROOT keeps the match independent of the device language, so "Minutes" or
            // "MINUTES" both reach the first branch.
            return when (unit.lowercase(Locale.ROOT)) {
                // Minutes and occurrences are shown as whole numbers
                "minutes" -> {
                    // roundToInt rounds halves up, so 2.5 gives "3" and 2.4 gives "2".
                    quota.roundToInt()
                            .toString()
                }
                "occurences" -> {
                    quota.roundToInt()
                            .toString()
                }
                // Others need to show exact quota
                else -> {
                    // Here 12.0 becomes "12.0" and then "12", while 0.25 stays "0.25".
                    trimDecimalZeros(quota.toString())
                }
            }
        }
    }

    /** The end date formatted for display (Java: getFormattedEndDate()); null when endDate is absent. */
    val formattedEndDate: String?
        get() = endDate?.let {
            Utils.formatDate(it)
        }

    fun formatRemainingQuota(): String {
        return remainingQuota?.let { tRemainingQuota ->
            unit?.let { tUnit ->
                formatQuota(tRemainingQuota, tUnit)
            }
        } ?: run {
            // Reached when the quota or the unit is null; the result is then the data class's
            // generated text of every field.
            this.toString()
        }
    }

    fun formatTotalQuota(): String {
        return totalQuota?.let { tTotalQuota ->
            unit?.let { tUnit ->
                formatQuota(tTotalQuota, tUnit)
            }
        } ?: run {
            this.toString()
        }
    }

    /**
     * A null total counts as 0.0 and so returns true; only a total of -1.0 or less, e.g. -1.0,
     * returns false.
     */
    fun hasTotalQuota(): Boolean {
        return (totalQuota?.toDouble() ?: 0.0) > -1.0
    }
}

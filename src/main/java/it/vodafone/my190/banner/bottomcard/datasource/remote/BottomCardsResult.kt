/*
 * Gson-mapped result with the banner data for the bottom cards and a storage string; both default
 * to null.
 */
package it.vodafone.my190.banner.bottomcard.datasource.remote

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import it.vodafone.my190.banner.data.BannerData

@StabilityInferred(parameters = 0)
data class BottomCardsResult(
  @SerializedName("bottomCards")
  val bottomCards: List<BannerData>? = null,
  @SerializedName("storage")
  val storage: String? = null
)

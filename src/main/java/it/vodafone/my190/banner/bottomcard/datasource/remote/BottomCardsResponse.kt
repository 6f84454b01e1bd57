/*
 * Gson-mapped response whose result holds the bottom cards; result is null when absent.
 */
package it.vodafone.my190.banner.bottomcard.datasource.remote

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.net.BaseResponseObject

@StabilityInferred(parameters = 0)
data class BottomCardsResponse(
  @SerializedName("result")
  val result: BottomCardsResult? = null
) : BaseResponseObject()

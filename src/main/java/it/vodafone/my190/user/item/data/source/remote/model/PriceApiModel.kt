/*
 * Gson model of a price: the recurring charge period and the value, both kept as raw strings.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class PriceApiModel(

    @SerializedName("recurringChargePeriod")
    val recurringChargePeriod: String?,

    @SerializedName("value")
    val value: String?

)

/*
 * Holds the list Gson reads from the "paymentMethods" JSON array.
 */
package it.vodafone.my190.paymentmethods.data

import com.google.gson.annotations.SerializedName

data class BillingInfoResult constructor(
    @SerializedName("paymentMethods")
    val paymentMethodList: List<PaymentMethod>
)

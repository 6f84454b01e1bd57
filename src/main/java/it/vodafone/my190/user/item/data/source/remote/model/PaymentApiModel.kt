/*
 * Gson model of a payment method, with every field nullable.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets type to null when the JSON string matches no PaymentTypeEnum constant. The expiry
 * month and year stay strings.
 */
data class PaymentApiModel(

    @SerializedName("methodId")
    val methodId: String?,

    @SerializedName("billingArrangementId")
    val billingArrangementId: String?,

    @SerializedName("type")
    val type: PaymentTypeEnum?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("lastFour")
    val lastFour: String?,

    @SerializedName("expMonth")
    val expMonth: String?,

    @SerializedName("expYear")
    val expYear: String?
)

/*
 * One payment method as Gson maps it from JSON; card and bank-account fields share this one type
 * as mutable strings. Gson fills fields by reflection, so a key missing from the JSON can leave
 * its field null despite the non-null type.
 */
package it.vodafone.my190.paymentmethods.data

import com.google.gson.annotations.SerializedName

data class PaymentMethod constructor(
    @SerializedName("type")
    var type: String,
    @SerializedName("brand")
    var brand: String,
    @SerializedName("nameOnCard")
    var nameOnCard: String,
    @SerializedName("expirationDate")
    var expirationDate: String,
    @SerializedName("lastFourDigit")
    var lastFourDigit: String,
    @SerializedName("owner")
    var owner: String,
    @SerializedName("iban")
    var iban: String
)

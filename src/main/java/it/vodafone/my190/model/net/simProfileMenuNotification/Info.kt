/*
 * Gson model of the details of one number: identifiers such as msisdn, simId and customerId,
 * payment and SIM type, expiration date, widget token and role, plus nested profile, customer,
 * offer, invoice and landline session objects and a list of actions.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.net.action.Action

data class Info(
    @JvmField
    @SerializedName("profile")
    var profile: Profile?,

    @SerializedName("cardType")
    private val cardType: String?,

    @SerializedName("custCode")
    private val custCode: String?,

    @JvmField
    @SerializedName("paymentType")
    var paymentType: String?,

    @JvmField
    @SerializedName("simType")
    var simType: String?,

    @SerializedName("realUser")
    private val realUser: RealUser?,

    @SerializedName("lastInvoice")
    private val lastInvoice: LastInvoice?,

    @SerializedName("tmCode")
    private val tmCode: String?,

    @JvmField
    @SerializedName("simId")
    var simId: String?,

    @SerializedName("simNum")
    private val simNum: String?,

    @SerializedName("tmCodeDescription")
    private val tmCodeDescription: String?,

    @JvmField
    @SerializedName("msisdn")
    var msisdn: String?,

    @JvmField
    @SerializedName("number")
    var number: String?,

    @SerializedName("seniorityDate")
    private val seniorityDate: String?,

    @JvmField
    @SerializedName("customer")
    var customer: Customer?,

    @JvmField
    @SerializedName("expirationDate")
    var expirationDate: String?,

    @JvmField
    @SerializedName("offer")
    var offer: Offer?,

    @JvmField
    @SerializedName("links")
    var actions: Array<Action>,

    @JvmField
    @SerializedName("data_mirror_code")
    var dataMirrorCode: String?,

    @JvmField
    @SerializedName("widgetToken")
    var widgetToken: String?,

    @JvmField
    @SerializedName("role")
    var role: String?,

    @SerializedName("esim")
    private val esim: Boolean?,

    @SerializedName("serialNumber")
    private val serialNumber: String?,

    @SerializedName("puk")
    private val puk: String?,

    @SerializedName("customerId")
    val customerId: String?,

    @SerializedName("sessionLandline")
    val sessionLandline: SessionLandline?
)

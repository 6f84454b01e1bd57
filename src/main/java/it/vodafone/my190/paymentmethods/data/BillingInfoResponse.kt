/*
 * Gson-mapped envelope for the billing info call: wraps the "result" object and inherits the
 * shared base response fields.
 */
package it.vodafone.my190.paymentmethods.data

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.net.BaseResponseObject

data class BillingInfoResponse constructor(
    @SerializedName("result")
    val billingInfoResult: BillingInfoResult
) : BaseResponseObject() {

    companion object {}
}

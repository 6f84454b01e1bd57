/*
 * Wraps the PUK lookup response and extends BaseResponseObject. Its payload sits under the result
 * key and may be null, so callers must check it before reading the PUK.
 */
package it.vodafone.my190.useritem.data.model.dto

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.net.BaseResponseObject

data class SimItemPukResult(
    @SerializedName("result")
    val result: SimItemPukDTO?
) : BaseResponseObject() {

    /**
     * SIM card data carried in result; puk and every other field here may be null.
     */
    data class SimItemPukDTO(
        @SerializedName("activationDate")
        val activationDate: String?,
        @SerializedName("cardType")
        val cardType: String?,
        @SerializedName("expirationDate")
        val expirationDate: String?,
        @SerializedName("paymentType")
        val paymentType: String?,
        @SerializedName("puk")
        val puk: String?,
        @SerializedName("simSize")
        val simSize: String?
    )

}

/*
 * Holds the request body for retrieving the product selector, filled by copying a domain request
 * field by field. Each property is written under the JSON key in its SerializedName annotation, so
 * customerID goes out as customerId and contactID as contactId.
 */
package it.vodafone.my190.dashboardlocal.data.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import it.vodafone.my190.dashboardlocal.domain.models.productselector.RetrieveProductSelectorRequest

@StabilityInferred(parameters = 0)
data class RetrieveProductSelectorRequestApiModel(
    @SerializedName("customerId") private val customerID: String,
    @SerializedName("contactId") private val contactID: String,
    @SerializedName("fiscalCode") private val fiscalCode: String,
    @SerializedName("username") private val username: String?,
    @SerializedName("status") private val status: String,
    @SerializedName("retrieveFamily") private val retrieveFamily: Boolean,
    @SerializedName("retrieveTroubleTickets") private val retrieveTroubleTickets: Boolean,
    @SerializedName("sims") private val sims: List<String>,
    @SerializedName("landlines") private val landlines: List<String>,
) {
    companion object {
        /**
         * Maps every field one-to-one with no checks or defaults. Username is the only property
         * that may be null, and both lists are passed through as given.
         */
        fun fromDomain(model: RetrieveProductSelectorRequest) =
            RetrieveProductSelectorRequestApiModel(
                customerID = model.customerID,
                contactID = model.contactID,
                fiscalCode = model.fiscalCode,
                username = model.username,
                status = model.status,
                retrieveFamily = model.retrieveFamily,
                retrieveTroubleTickets = model.retrieveTroubleTickets,
                sims = model.sims,
                landlines = model.landlines,
            )
    }
}

/*
 * Holds the inputs for ESimOrderRepository.submitOrder; recognitionType and spidTokenId may be
 * null.
 */
package it.vodafone.my190.iservices.esimswap.data.models

data class ESimSubmitOrderRequestModel(
    val contactId: String,
    val sim: String,
    val orderId: String,
    val recognitionType: String?,
    val spidTokenId: String?
)

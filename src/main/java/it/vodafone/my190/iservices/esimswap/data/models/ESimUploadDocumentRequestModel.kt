/*
 * Bundles the SIM, customer and order identifiers with document images for
 * ESimOrderRepository.uploadDocument; documentTypeDescription and documentBack may be null.
 */
package it.vodafone.my190.iservices.esimswap.data.models

data class ESimUploadDocumentRequestModel(
    val sim: String,
    val fiscalCode: String,
    val iccId: String,
    val customerId: String,
    val contactId: String,
    val orderId: String,
    val documentType: String,
    val documentTypeDescription: String?,
    val documentFront: UploadDocumentModel,
    val documentBack: UploadDocumentModel?,
)

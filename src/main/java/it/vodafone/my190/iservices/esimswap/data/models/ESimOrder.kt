/*
 * Converts the order-flow API responses into one sealed result. Order covers created or submitted
 * orders. UploadedDocument covers document data read from an upload or from a customer report.
 * Invalid is returned when a response is null or lacks its required fields. Every factory here
 * falls back to Invalid with default fields, so GENERIC_ERROR; none of them sets NETWORK_ERROR.
 */
package it.vodafone.my190.iservices.esimswap.data.models

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimCreateOrderResponseApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimRetrieveCustomerReportApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSubmitOrderResponseApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimUploadDocumentResponseApiModel

sealed class ESimOrder {
    data class Order(
        val esimIccId: String,
        val orderId: String
    ) : ESimOrder()

    data class UploadedDocument(
        val fiscalCode: String? = null,
        val iccId: String? = null,
        val owner: String? = null,
        val idNumber: String? = null,
        val expirationDate: String? = null,
        val documentType: String? = null
    ) : ESimOrder()

    data class Invalid(
        val code: String? = null,
        val message: String? = null,
        val errorType: ErrorType = ErrorType.GENERIC_ERROR
    ) : ESimOrder()

    enum class ErrorType {
        GENERIC_ERROR, NETWORK_ERROR
    }

    companion object {
        fun fromCreateOrderResponse(apiModel: ESimCreateOrderResponseApiModel?): ESimOrder =
            apiModel
                ?.let {
                    // Both ids must be non-blank: esimIccId "A" with orderId "" makes the let
                    // yield null, which the elvis turns into Invalid.
                    val esimIccId = it.esimIccId?.takeIf { esimIccId -> esimIccId.isNotBlank() }
                    val orderId = it.orderId?.takeIf { orderId -> orderId.isNotBlank() }
                    if (esimIccId != null && orderId != null) {
                        Order(esimIccId = esimIccId, orderId = orderId)
                    } else {
                        null
                    }
                }
                ?: Invalid()

        /**
         * Accepts the response if any one of five fields is non-blank, and copies the fields as
         * they are, even blank ones. documentType is left at its null default.
         */
        fun fromUploadDocumentResponse(apiModel: ESimUploadDocumentResponseApiModel?): ESimOrder =
            apiModel
                ?.let {
                    (it.takeIf { !it.fiscalCode.isNullOrBlank() || !it.iccId.isNullOrBlank() || !it.owner.isNullOrBlank() || !it.idNumber.isNullOrBlank() || !it.expirationDate.isNullOrBlank() })
                }
                ?.let {
                    UploadedDocument(
                        fiscalCode = it.fiscalCode,
                        iccId = it.iccId,
                        owner = it.owner,
                        idNumber = it.idNumber,
                        expirationDate = it.expirationDate
                    )
                }
                ?: Invalid()

        /**
         * Only orderId is required; esimIccId is not read from the response and is set to an empty
         * string.
         */
        fun fromSubmitOrderResponse(apiModel: ESimSubmitOrderResponseApiModel?): ESimOrder =
            apiModel
                ?.orderId
                ?.takeIf { it.isNotBlank() }
                ?.let { Order(esimIccId = "", orderId = it) }
                ?: Invalid()

        fun fromCustomerReport(apiModel: ESimRetrieveCustomerReportApiModel?): ESimOrder =
            apiModel
                ?.let {
                    // documentType alone does not make the report usable; it is copied only when
                    // at least one of these five fields is non-blank.
                    it.takeIf {
                        !it.fiscalNumber.isNullOrBlank() ||
                                !it.name.isNullOrBlank() ||
                                !it.familyName.isNullOrBlank() ||
                                !it.idCard.isNullOrBlank() ||
                                !it.idCardExpirationDate.isNullOrBlank()
                    }
                }
                ?.let {
                    // owner joins the non-blank name parts with a space: "A" and "B" give "A B",
                    // "A" and null give "A", and two blank parts give "", which ifBlank turns into
                    // null. iccId stays null.
                    UploadedDocument(
                        fiscalCode = it.fiscalNumber,
                        owner = listOf(it.name, it.familyName).filterNot { part -> part.isNullOrBlank() }.joinToString(" ").ifBlank { null },
                        idNumber = it.idCard,
                        expirationDate = it.idCardExpirationDate,
                        documentType = it.documentType
                    )
                }
                ?: Invalid()
    }
}

/*
 * Builds an eSIM document-upload request from the current user, the SIM item for the helper's
 * msisdn and the chosen document images. It then hands the request to the repository and returns
 * the resulting order flow. Missing input, either when invoke is called or inside the combined
 * user and SIM data, yields ESimOrder.Invalid and no upload is made. The extension functions below
 * supply the request's type code, category and image payload.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.esimswap.data.models.ESimDocumentType
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.data.models.ESimUploadDocumentRequestModel
import it.vodafone.my190.iservices.esimswap.data.models.UploadDocumentModel
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository
import it.vodafone.my190.iservices.esimswap.domain.models.ESimDocument
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper
import it.vodafone.my190.user.item.domain.ItemUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class UploadDocumentUseCase(
    private val repository: ESimOrderRepository,
    private val userUseCase: UserUseCase,
    private val itemUseCase: ItemUseCase,
    private val eSimOrderHelper: ESimOrderHelper,
    private val ioScope: CoroutineDispatcher
) {

    operator fun invoke(
        documentType: DocumentType?,
        documentFront: ESimDocument?,
        documentBack: ESimDocument?
    ): Flow<ESimOrder> {
        val msisdn = eSimOrderHelper.msisdn
        val orderId = eSimOrderHelper.orderId
        // Only the back image may be null. A missing msisdn, orderId, type or front image skips
        // the request entirely.
        return if (!msisdn.isNullOrBlank() && !orderId.isNullOrBlank() && documentType != null && documentFront != null) {
            // The user is read once, when invoke runs, but the SIM item flow can emit many times,
            // so each SIM emission rebuilds the request.
            val orderModelFlow = flowOf(userUseCase.user)
                .combine(itemUseCase.getSimItem(msisdn)) { user, simItem ->

                    val accountHolder = user.accountHolder
                    val subscriptionId = user.subscriptionId
                    val userMsisdn = user.msisdn
                    val simSerialNumber = simItem?.serialNumber

                    // Returning null here, instead of throwing, lets the flatMapLatest below turn
                    // incomplete account data into an Invalid order.
                    if (accountHolder.isNullOrBlank() || simSerialNumber.isNullOrBlank()
                        || subscriptionId.isNullOrBlank() || userMsisdn.isNullOrBlank()
                    ) {
                        return@combine null
                    }

                    ESimUploadDocumentRequestModel(
                        sim = msisdn,
                        fiscalCode = accountHolder,
                        iccId = simSerialNumber,
                        customerId = subscriptionId,
                        contactId = userMsisdn,
                        orderId = orderId,
                        documentTypeDescription = documentType.toDocumentCategory(),
                        documentType = documentType.toESimDocumentTypeCode(),
                        documentFront = documentFront.toUploadDocumentModel(),
                        documentBack = documentBack?.toUploadDocumentModel()
                    )
                }
                .flowOn(ioScope)

            // flatMapLatest cancels an upload still running when a newer model arrives. flowOn
            // above covers only the building step, so this part runs in the collector's context
            // unless the repository sets its own.
            orderModelFlow.flatMapLatest { model ->
                if (model != null) repository.uploadDocument(model) else flowOf(
                    ESimOrder.Invalid()
                )
            }
        } else {
            flowOf(ESimOrder.Invalid())
        }
    }
}

/**
 * Both ELECTRONIC_ID and PAPER_ID map to ID_CARD, so the service receives the same code for
 * either.
 */
fun DocumentType.toESimDocumentTypeCode(): String {
    return when (this) {
        DocumentType.ELECTRONIC_ID -> ESimDocumentType.ID_CARD.value
        DocumentType.DRIVING_LICENSE -> ESimDocumentType.DRIVING_LICENSE.value
        DocumentType.PASSPORT -> ESimDocumentType.PASSPORT.value
        DocumentType.PAPER_ID -> ESimDocumentType.ID_CARD.value
        DocumentType.FISCAL_CODE -> ESimDocumentType.FISCAL_CODE.value
        DocumentType.SIM_CARD -> ESimDocumentType.SIM_CARD.value
    }
}

/**
 * Carries the Base64 image and its file type into the upload payload.
 */
fun ESimDocument.toUploadDocumentModel() = UploadDocumentModel(
    imageBase64 = imageBase64,
    fileType = fileType
)


/**
 * The four identity documents share "ID_DOC". For example, PASSPORT gives "ID_DOC" here but
 * PASSPORT in the type code.
 */
fun DocumentType.toDocumentCategory(): String {
    return when (this) {
        DocumentType.ELECTRONIC_ID,
        DocumentType.DRIVING_LICENSE,
        DocumentType.PASSPORT,
        DocumentType.PAPER_ID -> "ID_DOC"

        DocumentType.FISCAL_CODE -> "TAX_DOC"
        DocumentType.SIM_CARD -> "SIM_DOC"
    }
}

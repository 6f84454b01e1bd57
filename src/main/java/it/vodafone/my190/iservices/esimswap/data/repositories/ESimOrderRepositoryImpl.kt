/*
 * Turns eSIM order calls on the remote data source into flows of ESimOrder domain values. Each
 * public operation converts its domain input into an API request model, calls the matching remote
 * method, and maps every emitted ApiResponse. Success bodies go through an ESimOrder companion
 * factory, while failures are emitted as Invalid values instead of being thrown. Upstream work
 * runs on the injected ioDispatcher through flowOn, so collectors keep their own context. The
 * class holds no mutable state, so its operations can be called in any order.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimCreateOrderRequestApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSubmitOrderRequestApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimUploadDocumentRequestApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.UploadDocumentApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderRemoteDataSource
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder.Companion.fromCreateOrderResponse
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder.Companion.fromCustomerReport
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder.Companion.fromSubmitOrderResponse
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder.Companion.fromUploadDocumentResponse
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder.ErrorType
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder.Invalid
import it.vodafone.my190.iservices.esimswap.data.models.ESimSubmitOrderRequestModel
import it.vodafone.my190.iservices.esimswap.data.models.ESimUploadDocumentRequestModel
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Both dependencies come in through the constructor; ioDispatcher decides where the remote calls
 * and response mapping run for every flow returned here.
 */
class ESimOrderRepositoryImpl(
        private val remoteDataSource: ESimOrderRemoteDataSource,
        private val ioDispatcher: CoroutineDispatcher,
) : ESimOrderRepository {

    /**
     * Arguments are positional, so reordering the fields of either model must be mirrored here, or
     * values of the same type could land in the wrong slot silently.
     */
    private fun ESimSubmitOrderRequestModel.toSubmitOrderApiModel(): ESimSubmitOrderRequestApiModel =
            ESimSubmitOrderRequestApiModel(contactId, sim, orderId, recognitionType, spidTokenId)

    /**
     * The front image is always wrapped into an UploadDocumentApiModel, while a missing back side
     * reaches the API model as null rather than as an empty upload.
     */
    private fun ESimUploadDocumentRequestModel.toUploadDocumentApiModel(): ESimUploadDocumentRequestApiModel =
            ESimUploadDocumentRequestApiModel(
                    sim,
                    fiscalCode,
                    iccId,
                    customerId,
                    contactId,
                    orderId,
                    documentType,
                    documentTypeDescription,
                    UploadDocumentApiModel(documentFront.imageBase64, documentFront.fileType),
                    // the back side of the document is optional
                    documentBack?.let { UploadDocumentApiModel(it.imageBase64, it.fileType) }
            )

    override fun submitOrder(requestModel: ESimSubmitOrderRequestModel): Flow<ESimOrder> =
            remoteDataSource
                    .submitOrder(requestModel.toSubmitOrderApiModel())
                    .map {
                        // An Error keeps the backend errorCode and message; any other non-success
                        // response falls to else and yields an Invalid built from default
                        // arguments, carrying no cause.
                        when (it) {
                            is ApiResponse.Success -> {
                                fromSubmitOrderResponse(it.body)
                            }

                            is ApiResponse.Error -> {
                                Invalid(
                                        it.errorBody.errorCode,
                                        it.errorBody.message
                                )
                            }

                            else -> Invalid()
                        }
                    }
                    .flowOn(ioDispatcher)

    /**
     * No remote call is made: collectors always receive exactly one default Invalid and then
     * completion.
     */
    override fun getOrders(): Flow<ESimOrder> {
        return flowOf(Invalid())
    }

    /**
     * The status comes from calling createOrder with sim and contactId, so each call to this
     * method issues a create-order request.
     */
    override fun getSimOrderStatus(sim: String, contactId: String): Flow<ESimOrder> {
        return remoteDataSource
                .createOrder(
                        ESimCreateOrderRequestApiModel(
                                sim,
                                contactId
                        )
                )
                .map {
                    when (it) {
                        is ApiResponse.Success -> {
                            fromCreateOrderResponse(it.body)
                        }
                        is ApiResponse.Error -> {
                            Invalid(
                                    it.errorBody.errorCode,
                                    it.errorBody.message
                            )
                        }
                        else -> {
                            Invalid()
                        }
                    }
                }
                .flowOn(ioDispatcher)
    }

    override fun uploadDocument(uploadData: ESimUploadDocumentRequestModel): Flow<ESimOrder> {
        return remoteDataSource
                .uploadDocument(uploadData.toUploadDocumentApiModel())
                .map {
                    // This when lists all four ApiResponse cases with no else branch, so it must
                    // stay exhaustive and any new response subtype has to be handled here.
                    when (it) {
                        is ApiResponse.Success -> {
                            fromUploadDocumentResponse(it.body)
                        }
                        is ApiResponse.Error -> {
                            Invalid(
                                    it.errorBody.errorCode,
                                    it.errorBody.message
                            )
                        }
                        is ApiResponse.NetworkError -> {
                           // This is the only branch in the class that sets an errorType, which
                           // marks network failures apart from backend errors.
                           Invalid(code = "Network Error",
                                   message = it.exception.message, errorType = ErrorType.NETWORK_ERROR)
                        }
                        is ApiResponse.UnknownError -> {
                            // throwable is nullable, so message can be null while the code still
                            // reads unknown-error.
                            Invalid(code = "unknown-error",
                                    message = it.throwable?.message)
                        }
                    }
                }
                .flowOn(ioDispatcher)
    }

    /**
     * The order is rebuilt from the customer report fetched for tokenId, and failures map the same
     * way as in submitOrder.
     */
    override fun getOrderByToken(tokenId: String): Flow<ESimOrder> {
        return remoteDataSource
                .retrieveCustomerReport(
                        tokenId
                )
                .map {
                    when (it) {
                        is ApiResponse.Success -> {
                            fromCustomerReport(it.body)
                        }
                        is ApiResponse.Error -> {
                            Invalid(
                                    it.errorBody.errorCode,
                                    it.errorBody.message
                            )
                        }
                        else -> {
                            Invalid()
                        }
                    }
                }
                .flowOn(ioDispatcher)
    }
}

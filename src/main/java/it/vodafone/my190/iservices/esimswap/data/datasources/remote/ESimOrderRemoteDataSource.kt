/*
 * Wraps each eSIM order and SPID endpoint of ESimOrderService in a cold Flow that emits the single
 * ApiResponse of one service call. Nothing is sent until a collector starts, and every new
 * collection repeats the request. An exception thrown by the service call reaches the collector
 * rather than being emitted.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.remote

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimCreateOrderRequestApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimCreateOrderResponseApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimRetrieveCustomerReportApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSPIDInitInfoRequestApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSPIDInitInfoResponseApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSPIDProvidersApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSubmitOrderRequestApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSubmitOrderResponseApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimUploadDocumentRequestApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimUploadDocumentResponseApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ESimOrderRemoteDataSource(
    private val service: ESimOrderService
) {
    /**
     * Emits exactly one value and then completes, so a second collect triggers a second GET.
     */
    fun retrieveSPIDProviders(): Flow<ApiResponse<List<ESimSPIDProvidersApiModel>, ApiErrorBody>> = flow {
        emit(service.retrieveProviders())
    }

    /**
     * The tokenId is handed to the service unchanged and travels as the tokenId query parameter.
     */
    fun retrieveCustomerReport(tokenId: String): Flow<ApiResponse<ESimRetrieveCustomerReportApiModel, ApiErrorBody>> = flow {
        emit(service.retrieveCustomerReport(tokenId))
    }

    /**
     * The request body is built inside the flow, so it is created anew for each collection. A null
     * provider id is placed into the body as it is.
     */
    fun retrieveSPIDInitInfo(spidProviderId: String?): Flow<ApiResponse<ESimSPIDInitInfoResponseApiModel, ApiErrorBody>> = flow {
        val requestBody = ESimSPIDInitInfoRequestApiModel(
            providerId = spidProviderId

        )
        emit(service.initSpid(requestBody))
    }

    /**
     * The caller builds the whole request model, and it is forwarded without checks or changes.
     */
    fun submitOrder(
        submitOrderRequestData: ESimSubmitOrderRequestApiModel
    ): Flow<ApiResponse<ESimSubmitOrderResponseApiModel, ApiErrorBody>> = flow {
        emit(service.submitOrder(body = submitOrderRequestData))
    }

    /**
     * This follows the same single-emission pattern, with the upload model going straight into the
     * POST body.
     */
    fun uploadDocument(uploadData: ESimUploadDocumentRequestApiModel) : Flow<ApiResponse<ESimUploadDocumentResponseApiModel, ApiErrorBody>> = flow {
        emit(service.uploadDocument(uploadData))
    }

    /**
     * The create-order request is passed through untouched, and the response is emitted once per
     * collection.
     */
    fun createOrder(request: ESimCreateOrderRequestApiModel) : Flow<ApiResponse<ESimCreateOrderResponseApiModel, ApiErrorBody>> = flow {
        emit(service.createOrder(request))
    }
}

/*
 * Declares the Retrofit endpoints for the SPID steps and the eSIM order steps. Each endpoint is a
 * suspend call returning an ApiResponse that pairs a success model with ApiErrorBody.
 * ESimOrderRemoteDataSource calls each method from inside its own flow.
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ESimOrderService {
    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the path of the
     * base URL.
     */
    @GET("spid/v1/retrieveProviders")
    suspend fun retrieveProviders(): ApiResponse<List<ESimSPIDProvidersApiModel>, ApiErrorBody>

    /**
     * Retrofit appends tokenId as a URL-encoded query parameter. Because the type is non-null, the
     * parameter is always sent.
     */
    @GET("spid/v1/retrieveCustomerReport")
    suspend fun retrieveCustomerReport(@Query(value = "tokenId") tokenId: String): ApiResponse<ESimRetrieveCustomerReportApiModel, ApiErrorBody>

    /**
     * The request model is serialized into the POST body by the converter configured on the
     * Retrofit instance.
     */
    @POST("spid/v1/init")
    suspend fun initSpid(@Body requestBody: ESimSPIDInitInfoRequestApiModel): ApiResponse<ESimSPIDInitInfoResponseApiModel, ApiErrorBody>

    @POST("esim/v1/submitOrder")
    suspend fun submitOrder(
        @Body body: ESimSubmitOrderRequestApiModel
    ): ApiResponse<ESimSubmitOrderResponseApiModel, ApiErrorBody>

    /**
     * Like submitOrder, this sends its whole model as the body and declares no query parameters or
     * headers here.
     */
    @POST("esim/v1/uploadDocument")
    suspend fun uploadDocument(
        @Body body: ESimUploadDocumentRequestApiModel
    ): ApiResponse<ESimUploadDocumentResponseApiModel, ApiErrorBody>

    /**
     * This is the only endpoint that takes an ESimCreateOrderRequestApiModel, and its response
     * type differs from the one submitOrder returns.
     */
    @POST("esim/v1/createOrder")
    suspend fun createOrder(
        @Body body: ESimCreateOrderRequestApiModel
    ): ApiResponse<ESimCreateOrderResponseApiModel, ApiErrorBody>
}

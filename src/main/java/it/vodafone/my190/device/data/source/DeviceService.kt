/*
 * Declares the Retrofit endpoints for registering and updating a device. Both POST a
 * RegisterDeviceRequest body and return an ApiResponse that carries either a DeviceResponse or an
 * ApiErrorBody.
 */
package it.vodafone.my190.device.data.source

import it.vodafone.my190.device.data.source.model.DeviceResponse
import it.vodafone.my190.device.data.source.model.RegisterDeviceRequest
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DeviceService {

    /**
     * Retrofit sends the static isAnonymous: true entry as an ordinary HTTP header on each call.
     */
    @POST("device/v1/registerDevice")
    @Headers("isAnonymous: true")
    suspend fun registerDevice(
        @Body registerDeviceRequest: RegisterDeviceRequest
    ): ApiResponse<DeviceResponse, ApiErrorBody>

    /**
     * installationId travels in the URL query string, not the body, which lets both endpoints
     * share one request model.
     */
    @POST("device/v1/updateDevice")
    @Headers("isAnonymous: true")
    suspend fun updateDevice(
        @Query("installationId") installationId: String,
        @Body registerDeviceRequest: RegisterDeviceRequest
    ): ApiResponse<DeviceResponse, ApiErrorBody>
}

/*
 * Wraps each suspending DeviceService call in a flow that emits exactly one ApiResponse and then
 * completes. This lets callers collect network results like any other stream.
 */
package it.vodafone.my190.device.data.source

import it.vodafone.my190.device.data.source.model.DeviceResponse
import it.vodafone.my190.device.data.source.model.RegisterDeviceRequest
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeviceDataSource(private val deviceService: DeviceService) {

    fun registerDevice(registerDeviceRequest: RegisterDeviceRequest): Flow<ApiResponse<DeviceResponse, ApiErrorBody>> {
        // The flow builder is cold: the request is sent only when a collector starts, and is sent
        // again for each new collector.
        return flow {
            // An exception thrown by the service call is not caught here and reaches the
            // collector.
            emit(deviceService.registerDevice(registerDeviceRequest))
        }
    }

    fun updateDevice(
        installationId: String,
        registerDeviceRequest: RegisterDeviceRequest
    ): Flow<ApiResponse<DeviceResponse, ApiErrorBody>> {
        return flow {
            emit(deviceService.updateDevice(installationId, registerDeviceRequest))
        }
    }
}

/*
 * Passes device registration and update requests straight through to DeviceDataSource. It returns
 * the data source's flows unchanged and adds no caching, mapping or error handling of its own.
 */
package it.vodafone.my190.device.data.repository

import it.vodafone.my190.device.data.source.DeviceDataSource
import it.vodafone.my190.device.data.source.model.DeviceResponse
import it.vodafone.my190.device.data.source.model.RegisterDeviceRequest
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse

import kotlinx.coroutines.flow.Flow

class DeviceRepository(private val deviceDataSource: DeviceDataSource) {

    fun registerDevice(deviceRegisterRequest: RegisterDeviceRequest): Flow<ApiResponse<DeviceResponse, ApiErrorBody>> {

        return deviceDataSource.registerDevice(deviceRegisterRequest)
    }

    /**
     * The installationId is forwarded as given, with no check here, so an empty or outdated id
     * reaches the data source unchanged.
     */
    fun updateDevice(
        installationId: String,
        deviceRegisterRequest: RegisterDeviceRequest
    ): Flow<ApiResponse<DeviceResponse, ApiErrorBody>> {
        return deviceDataSource.updateDevice(installationId, deviceRegisterRequest)
    }
}

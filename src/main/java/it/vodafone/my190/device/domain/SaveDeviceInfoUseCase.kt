/*
 * Decides whether to register this device or send an update, and reports the outcome as a Boolean
 * flow. execute picks the branch through shouldRegister, then runs it on the injected dispatcher.
 * Registration stores the sent request, the returned installation id and the fixed version number.
 * An update compares the stored JSON request with the current one and only calls the repository
 * when they differ.
 */
package it.vodafone.my190.device.domain

import com.google.gson.Gson
import it.vodafone.common.MyVFLog
import it.vodafone.my190.device.data.repository.DeviceRepository
import it.vodafone.my190.device.data.source.model.RegisterDeviceRequest
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.storage.StorageManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveDeviceInfoUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val deviceRepository: DeviceRepository,
    private val storageManager: StorageManager,
    getDeviceInfoUseCase: GetDeviceInfoUseCase,
) {
    /**
     * Captured when the use case is built; both branches send and store this same value.
     */
    private val deviceRequest = getDeviceInfoUseCase.registerDeviceRequest

    private fun doDeviceRegister(): Flow<Boolean> = flow {
        MyVFLog.debug(TAG, "doDeviceRegister() called")
        deviceRepository.registerDevice(deviceRequest)
            .catch {
                MyVFLog.error(TAG, it.message, it)
                // An error from the repository flow becomes a single false instead of a thrown
                // exception.
                emit(false)
            }
            .collect {
                if (it is ApiResponse.Success) {
                    // Saving the request here gives doUpdateDevice a baseline to compare against
                    // on later runs.
                    storageManager.setLastDeviceUpdateRequest(deviceRequest)
                    storageManager.setInstallationId(it.body?.installationId)
                    // Remember the app version the device was registered with
                    storageManager.setAppVersion(251201105)
                    emit(true)
                } else {
                    emit(false)
                }
            }
    }

    private fun doUpdateDevice(): Flow<Boolean> = flow {
        // Parse JSON
        val oldRequest = try {
            Gson().fromJson(
                storageManager.lastDeviceUpdateRequest,
                RegisterDeviceRequest::class.java
            )
        } catch (e: Exception) {
            // If the stored request cannot be parsed, the result is null, which skips the update
            // but still emits true.
            MyVFLog.logException(e)
            null
        }

        // Only update when the stored request differs from the current one
        if (oldRequest != null && oldRequest != deviceRequest) {
            MyVFLog.debug(TAG, "doUpdateDevice() called")
            deviceRepository
                .updateDevice(storageManager.installationId, deviceRequest)
                .catch { MyVFLog.error(TAG, it.message, it) }
                .collect {
                    if (it is ApiResponse.Success && it.body != null) {
                        storageManager.setLastDeviceUpdateRequest(deviceRequest)
                    }
                }
        }
        // Emitted whether or not an update was sent or succeeded.
        emit(true)
    }

    // Register again when there is no installation yet or it was made by another app version
    private fun shouldRegister(): Boolean {
        // Example: with an id present and a stored version of 0, this gives false, so an update is
        // tried. Any other positive version that differs from the constant forces registration.
        return !storageManager.hasInstallationId() ||
                (storageManager.appVersion > 0 && storageManager.appVersion != 251201105)
    }

    fun execute(): Flow<Boolean> {
        // shouldRegister runs when execute is called, not when the flow is collected.
        return (if (shouldRegister()) doDeviceRegister() else doUpdateDevice())
            .flowOn(dispatcher)
    }

    companion object {
        private val TAG = SaveDeviceInfoUseCase::class.simpleName
    }
}

/*
 * Three fixed states a device screen can be in: loading, success or error.
 */
package it.vodafone.my190.device.view

sealed class DeviceUiState {
    object Loading : DeviceUiState()
    object Success : DeviceUiState()
    object Error : DeviceUiState()
}

package com.lorrania.mva10.framework.settings.models

/**
 * The rows of the device permissions screen, in display order.
 */
data class DevicePermissionsData(
    val permissions: List<PermissionItem>
)

/*
 * Reads the permission list from the settings manager's configuration, only once per repository,
 * and gives an empty list when any part is missing.
 */
package com.lorrania.mva10.framework.settings.ui.permissions

import com.lorrania.mva10.framework.settings.models.VfgSettingsManager

internal class DevicePermissionsRepository {
    private val devicePermissionsData by lazy { VfgSettingsManager.configuration?.devicePermissionsData?.invoke() }

    fun getPermissions() = devicePermissionsData?.permissions ?: emptyList()
}

/*
 * Per-row state: the item, whether it is last, and a toggle key that is recomputed on each read.
 */
package com.lorrania.mva10.framework.settings.ui.permissions

import com.lorrania.mva10.framework.settings.models.PermissionItem

class DevicePermissionsItemViewModel(
    val item: PermissionItem,
    val isLastItem: Boolean
) {
    val toggleState: String get() = if (item.permissionChecker()) TOGGLE_ON else TOGGLE_OFF
}

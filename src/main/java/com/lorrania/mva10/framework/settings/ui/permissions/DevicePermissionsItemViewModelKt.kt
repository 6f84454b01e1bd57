/*
 * String keys naming the on and off toggle states of permission rows.
 */
@file:JvmName("DevicePermissionsItemViewModelKt")

package com.lorrania.mva10.framework.settings.ui.permissions

internal const val TOGGLE_ON = "device_permission_toggle_on"

internal const val TOGGLE_OFF = "device_permission_toggle_off"

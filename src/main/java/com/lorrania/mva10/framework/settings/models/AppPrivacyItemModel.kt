/*
 * Describes a privacy toggle: text, an icon resource, a loader reading its Boolean state from a
 * Context, and a saver that reports back through OnPermissionSaveFinished.
 */
package com.lorrania.mva10.framework.settings.models

import android.content.Context

data class AppPrivacyItemModel(
    val title: String,
    val description: String,
    val iconRes: Int,
    val permissionStateLoader: (Context) -> Boolean,
    val permissionStateSaver: (Boolean, OnPermissionSaveFinished) -> Unit
)

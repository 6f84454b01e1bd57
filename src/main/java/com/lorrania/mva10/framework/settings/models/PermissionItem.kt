/*
 * Describes a permission row whose state is queried on demand through permissionChecker.
 */
package com.lorrania.mva10.framework.settings.models

data class PermissionItem(
    val title: String,
    val description: String,
    val icon: String,
    val permissionChecker: () -> Boolean
)

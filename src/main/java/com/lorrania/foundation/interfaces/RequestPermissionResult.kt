package com.lorrania.foundation.interfaces

/**
 * Receives the result of a permission request made from a foundation screen.
 */
interface RequestPermissionResult {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}

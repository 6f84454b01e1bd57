/*
 * Single-method callback, usable as a lambda, that receives a non-null message when saving
 * finishes.
 */
package com.lorrania.mva10.framework.settings.models

fun interface OnPermissionSaveFinished {
    fun onFinished(errorMessage: String)
}

/*
 * Callback through which an image view reports whether edits exist.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui

interface OnImageUpdates {
    fun isImageHasChanges(hasChanges: Boolean)
}

package com.ixvoza.lib.seclibng.common.interfaces

/**
 * Told when SMAPI is switched on or off for the host app.
 */
interface SmapiStatusChange {
    fun onSmapiStatusChanged(status: Boolean)
}

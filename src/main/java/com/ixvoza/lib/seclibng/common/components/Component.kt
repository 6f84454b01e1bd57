package com.ixvoza.lib.seclibng.common.components

import com.ixvoza.lib.seclibng.common.interfaces.BaseManager
import com.ixvoza.lib.seclibng.common.interfaces.SmapiStatusChange

/**
 * A part of the library (core, analytics, crash reporter, customer channel), started once all
 * parts are created.
 */
interface Component : SmapiStatusChange {
    fun start(baseManager: BaseManager)
}

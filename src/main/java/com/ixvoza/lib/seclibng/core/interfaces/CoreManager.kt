package com.ixvoza.lib.seclibng.core.interfaces

import com.ixvoza.lib.seclibng.common.interfaces.SmapiStatusChange

/**
 * Fetches the home document and the settings, and tells the other components when the links are
 * known.
 */
internal interface CoreManager : SmapiStatusChange

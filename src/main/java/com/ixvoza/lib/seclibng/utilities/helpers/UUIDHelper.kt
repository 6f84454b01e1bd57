/*
 * Returns a fresh random (version 4) UUID in its standard 36-character text form.
 */
package com.ixvoza.lib.seclibng.utilities.helpers

import java.util.UUID

internal object UUIDHelper {
    fun generateUUID(): String {
        return UUID.randomUUID().toString()
    }
}

package com.ixvoza.lib.seclibng.utilities.helpers

/**
 * The clock the library reads, in epoch milliseconds.
 */
object TimeHelper {
    fun now(): Long = System.currentTimeMillis()
}

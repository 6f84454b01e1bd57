/*
 * Reads a whole asset file into a string through the given context. On any failure it logs a
 * warning and returns an empty string.
 */
package it.vodafone.common.utils

import android.content.Context
import it.vodafone.common.MyVFLog

class AssetsUtils(private val context: Context) {
    fun readAssetFile(filename: String): String {
        return try {
            context.assets.open(filename).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            MyVFLog.w(TAG, e.message, e)
            ""
        }
    }

    companion object {
        private val TAG = AssetsUtils::class.simpleName
    }
}

/*
 * Small time helpers that give a readable current-date string, the current epoch milliseconds, and
 * the whole days elapsed since a stored timestamp.
 */
package com.ixvoza.lib.seclibng.utilities.helpers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateHelper {
    val dateString: String
        get() {
            // Stays NA only if both Date.toString and the explicit format throw.
            var dateString = "NA"
            try {
                dateString = Date().toString()
            } catch (e: AssertionError) {
                // Fall back to explicit formatting if Date.toString() fails
                try {
                    dateString = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).format(Date())
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
            return dateString
        }

    val dateTime: Long
        get() = Date().time

    fun getDaysNumber(lastCheckDate: Long): Long {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis
        // Integer division truncates: a 36-hour diff (129,600,000 ms) gives 1, and a lastCheckDate
        // in the future gives zero or a negative count.
        val diff = currentTime - lastCheckDate
        return diff.div((1000 * 3600 * 24))
    }
}

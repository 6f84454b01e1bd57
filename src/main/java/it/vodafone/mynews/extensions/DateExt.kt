/*
 * Converts between date-time strings and Italian long-form date text, logging a warning and
 * yielding null when parsing or formatting fails.
 */
package it.vodafone.mynews.extensions

import it.vodafone.common.MyVFLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatItalianDate() = try {
    SimpleDateFormat("dd MMMM yyyy", Locale.ITALIAN).format(this)
} catch (e: Exception) {
    MyVFLog.logWarning(e.message)
    null
}

/**
 * An unparsable input gives an empty string instead of null.
 */
fun String.formatIsoDateString() =
    this.parseIsoDate()?.formatItalianDate() ?: ""

/**
 * Only input matching yyyy-MM-dd HH:mm:ss parses.
 */
fun String.parseIsoDate(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALIAN).parse(this)
    } catch (e: Exception) {
        MyVFLog.logWarning(e.message)
        null
    }
}

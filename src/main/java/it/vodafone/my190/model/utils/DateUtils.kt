/*
 * Date helpers built on Joda-Time and SimpleDateFormat that tolerate null input. They parse,
 * reformat, print and compare dates, log failures through MyVFLog, and return null or an empty
 * string instead of throwing.
 */
package it.vodafone.my190.model.utils

import it.vodafone.common.MyVFLog
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Locale

fun isBeforeNow(date: DateTime?): Boolean {
    // A null date counts as not before now.
    return date?.isBefore(DateTime.now()) ?: false
}

// Falls back to the current time when the string is null or empty
fun String?.parseOrNow(pattern: String): DateTime? {
    // A blank but non-empty string still goes to parseDate, which gives null if it fails to parse.
    return if (this.isNullOrEmpty()) DateTime.now() else parseDate(this, pattern)
}

fun reformatDate(date: String?, parsePattern: String, formatPattern: String): String? {
    try {
        return date?.let {
            // Blank input gives null. Parsing uses Locale.ITALIAN and formatting uses
            // Locale.ITALY, so month and day names are read and written in Italian. A parse error
            // is logged as a warning and ends as null.
            if (it.isBlank()) null else SimpleDateFormat(parsePattern, Locale.ITALIAN).parse(it)
        }?.let {
            SimpleDateFormat(formatPattern, Locale.ITALY).format(it)
        }
    } catch (exception: Exception) {
        MyVFLog.logWarning(exception.message)
    }
    return null
}

fun parseDate(stringDate: String?, pattern: String?): DateTime? {
    try {
        if (stringDate != null) {
            if (stringDate.isNotEmpty()) {
                // A null pattern or an unparsable string throws here. The exception is caught,
                // logged as an error, and the function returns null.
                return DateTimeFormat.forPattern(pattern).parseDateTime(stringDate)
            }
        }
    } catch (exception: Exception) {
        MyVFLog.logError(exception.message)
    }
    return null
}

fun formatDate(
    date: DateTime?,
    pattern: String?,
    locale: Locale = Locale.ITALIAN
): String {
    return try {
        // Both a null date and a failed format end as an empty string through orEmpty.
        date?.let { DateTimeFormat.forPattern(pattern).withLocale(locale).print(it) }
    } catch (exception: Exception) {
        MyVFLog.logError(exception.message)
        ""
    }.orEmpty()
}

/*
 * Turns the gap between a last-update time and a current time, both in epoch milliseconds, into a
 * localized label. Each invoke works only from the constructor values. Invalid times give null.
 * Otherwise the gap picks one key from LastUpdatedTimeKeys and passes it, with any arguments, to
 * the injected fetcher. Gaps of sixteen minutes or more show a clock time on the same day, and a
 * date and time on any other day.
 */
package com.lorrania.mva10.framework.dashboard.functions

import android.text.format.DateFormat
import com.lorrania.foundation.localization.VFGContentManager
import java.util.Calendar
import java.util.Locale

/**
 * One minute in milliseconds; the thresholds below are multiples of it.
 */
private const val MINUTE = 60_000L
private const val TIME_FORMAT = "h:mm a"

class RefreshTimeFormatter(
    private val lastUpdateTime: Long,
    private val currentTime: Long = System.currentTimeMillis(),
    private val lastUpdatedTextKeys: LastUpdatedTimeKeys,
    private val locale: Locale = Locale.getDefault(),
    private val localizedStringFetcher: (String, Array<String>) -> String = VFGContentManager::getValue,
) : () -> String? {

    override fun invoke(): String? {
        val diffMills = currentTime - lastUpdateTime

        return when {
            hasNoValidTime() -> null
            diffMills < MINUTE -> localizedStringFetcher(lastUpdatedTextKeys.justUpdatedKey, emptyArray())
            // Covers 60_000 to 119_999 ms, so the argument is always "1".
            diffMills < MINUTE * 2 -> localizedStringFetcher(
                lastUpdatedTextKeys.lastUpdatedMinuteKey, arrayOf((diffMills / MINUTE).toString())
            )
            // Covers gaps up to just under 16 minutes; for example, 330_000 ms gives 330_000 /
            // 60_000 = "5", truncated rather than rounded.
            diffMills < MINUTE * 16 -> localizedStringFetcher(
                lastUpdatedTextKeys.lastUpdatedMultipleMinutesKey,
                arrayOf((diffMills / MINUTE).toString())
            )
            else -> {
                Calendar.getInstance().let { last ->
                    last.timeInMillis = lastUpdateTime
                    Calendar.getInstance().apply {
                        timeInMillis = currentTime
                    }.let {
                        // Calendar.getInstance uses the default time zone, so "same day" means the
                        // same local calendar day.
                        if (it.get(Calendar.YEAR) == last.get(Calendar.YEAR) &&
                            it.get(Calendar.DAY_OF_YEAR) == last.get(Calendar.DAY_OF_YEAR)
                        ) {
                            localizedStringFetcher(
                                lastUpdatedTextKeys.lastUpdatedTimeStampKey,
                                arrayOf(DateFormat.format(TIME_FORMAT, last).toString().lowercase(locale))
                            )
                        } else {
                            localizedStringFetcher(
                                lastUpdatedTextKeys.lastUpdatedTimeStampKey,
                                arrayOf(formatAbsoluteDateTime(last))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the date, then the hour and minute, then the am/pm marker lowercased in the given
     * locale.
     */
    private fun formatAbsoluteDateTime(calendar: Calendar): String {
        val datePart = DateFormat.format("d MMMM h:mm", calendar).toString()
        val timePart = DateFormat.format("a", calendar).toString().lowercase(locale)
        return "$datePart $timePart"
    }

    // Negative times or a last update lying in the future cannot be formatted
    private fun hasNoValidTime() = currentTime < 0 || lastUpdateTime < 0 || (currentTime - lastUpdateTime < 0)
}

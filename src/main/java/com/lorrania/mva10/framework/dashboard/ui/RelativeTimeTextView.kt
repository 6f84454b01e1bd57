/*
 * Shows a self-updating "last updated" label for a stored reference time in epoch milliseconds.
 * The text comes from RefreshTimeFormatter, using keys read from XML attributes or the defaults
 * below. applyReferenceTime sets the text and, while refresh is enabled, schedules an RxJava timer
 * that calls it again. The timer is passed to disposeSafely when the view is hidden or detached or
 * when refresh is turned off, and a new one is scheduled when the view becomes visible. The
 * reference time and the refresh flag are saved and restored through a Bundle.
 */
package com.lorrania.mva10.framework.dashboard.ui

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.dashboard.functions.LastUpdatedTimeKeys
import com.lorrania.mva10.framework.dashboard.functions.RefreshTimeFormatter
import com.lorrania.mva10.framework.extensions.disposeSafely
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * These are the default content keys, used when the matching XML attribute is absent.
 */
private const val LAST_UPDATED_LABEL_JUST_UPDATED_KEY = "lastupdatedlabel_justupdated"
private const val LAST_UPDATED_LABEL_MINUTE_KEY = "lastupdatedlabel_minute"
private const val LAST_UPDATED_LABEL_MINUTES_KEY = "lastupdatedlabel_minutes"
private const val LAST_UPDATED_LABEL_TIMESTAMP_KEY = "lastupdatedlabel_timestamp"

class RelativeTimeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    private var refreshDisposable: Disposable? = null
    /**
     * -1 marks that no time has been accepted; setReferenceTime never stores it because negative
     * times fail to format.
     */
    private var referenceTime: Long = -1L
    /**
     * Turning this on re-applies the stored time at once; with -1 the time formats to null and
     * nothing happens.
     */
    var enableRefresh: Boolean = true
        set(value) {
            field = value
            if (value) {
                applyReferenceTime(referenceTime)
            } else {
                refreshDisposable.disposeSafely()
            }
        }

    private var updatedTimeKeys: LastUpdatedTimeKeys

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RelativeTimeTextView)
        val referenceTimeAttr = styledAttributes.getString(R.styleable.RelativeTimeTextView_referenceTime)
        // This must run before enableRefresh is assigned, because its setter calls
        // applyReferenceTime, which reads these keys.
        updatedTimeKeys = readUpdatedTimeKeys(styledAttributes)
        enableRefresh = styledAttributes.getBoolean(R.styleable.RelativeTimeTextView_enableRefresh, true)
        styledAttributes.recycle()

        // A missing or non-numeric attribute is ignored.
        referenceTimeAttr?.toLongOrNull()?.let { setReferenceTime(it) }
    }

    private fun readUpdatedTimeKeys(styledAttributes: TypedArray) = LastUpdatedTimeKeys(
        justUpdatedKey = styledAttributes.getString(R.styleable.RelativeTimeTextView_justUpdatedKey)
            ?: LAST_UPDATED_LABEL_JUST_UPDATED_KEY,
        lastUpdatedMinuteKey = styledAttributes.getString(R.styleable.RelativeTimeTextView_updatedMinuteKey)
            ?: LAST_UPDATED_LABEL_MINUTE_KEY,
        lastUpdatedMultipleMinutesKey = styledAttributes.getString(R.styleable.RelativeTimeTextView_updatedMultipleMinutesKey)
            ?: LAST_UPDATED_LABEL_MINUTES_KEY,
        lastUpdatedTimeStampKey = styledAttributes.getString(R.styleable.RelativeTimeTextView_updatedTimeStampKey)
            ?: LAST_UPDATED_LABEL_TIMESTAMP_KEY,
    )

    /**
     * Returns true only when the formatter produced text; on null, the text, the pending timer and
     * the stored time stay as they were.
     */
    private fun applyReferenceTime(referenceTime: Long): Boolean {
        val currentDate = System.currentTimeMillis()
        RefreshTimeFormatter(
            lastUpdateTime = referenceTime,
            currentTime = currentDate,
            lastUpdatedTextKeys = updatedTimeKeys
        )()?.let {
            text = it
            if (enableRefresh) {
                refreshDisposable.disposeSafely()
                // calculate if refresh needed and when
                val timeUpdateMills = when {
                    currentDate - referenceTime < 16 * DateUtils.MINUTE_IN_MILLIS ->
                        DateUtils.MINUTE_IN_MILLIS
                    // For a time from earlier today, the label next changes at local midnight: a
                    // 09:00 time checked at 15:00 waits 9 hours. Older times get no timer.
                    DateUtils.isToday(referenceTime) -> Calendar.getInstance().apply {
                        add(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis - currentDate
                    else ->
                        null
                }?.let {
                    refreshDisposable = Completable
                        .timer(it, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Reads the field, which setReferenceTime assigns only after this call
                            // returns, so the timer re-applies whatever time is stored when it
                            // fires.
                            applyReferenceTime(this.referenceTime)
                        }
                }
            }
            return true
        }
        return false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // A hidden view stops refreshing; becoming visible again re-applies the stored time, which
        // recomputes both the text and the timer.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            refreshDisposable.disposeSafely()
        } else if (referenceTime != -1L) {
            applyReferenceTime(referenceTime)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshDisposable.disposeSafely()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var superState: Parcelable? = state
        if (state is Bundle) {
            superState = state.getParcelable<Parcelable>("superState")
            // This is restored before enableRefresh so that the setter re-applies the restored
            // time instead of the current one.
            referenceTime = state.getLong("referenceTime")
            enableRefresh = state.getBoolean("enableRefresh")
        }
        super.onRestoreInstanceState(superState)
    }

    override fun onSaveInstanceState(): Parcelable = Bundle().also { bundle ->
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putLong("referenceTime", referenceTime)
        bundle.putBoolean("enableRefresh", enableRefresh)
    }

    fun setReferenceTime(referenceTime: Long) {
        // The time is stored only when it formats, so an invalid value keeps the previous time
        // shown.
        if (applyReferenceTime(referenceTime)) {
            this.referenceTime = referenceTime
        }
    }
}

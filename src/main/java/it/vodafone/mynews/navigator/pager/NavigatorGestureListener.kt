/*
 * Turns horizontal flings on a NewsGestureLayout into direction codes posted to a LiveData.
 * bindGestureListener creates a listener for the bound LiveData and sets it as the layout's
 * navigatorListener. The listener's GestureDetectorCompat then calls back into it. onFling writes
 * 0 for a left-to-right swipe and 1 for a right-to-left swipe, and no other callback publishes
 * anything.
 */
package it.vodafone.mynews.navigator.pager

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import it.vodafone.common.MyVFLog
import it.vodafone.mynews.navigator.ui.NewsGestureLayout
import android.view.View

class NavigatorGestureListener constructor(context: Context) : GestureDetector.OnGestureListener {

    /**
     * The detector reports to this listener, and it fires callbacks only when touch events are
     * passed to it.
     */
    val gestureDetector = GestureDetectorCompat(context, this)
    private var gestureLiveData: MutableLiveData<Int>? = null

    fun setLiveData(liveData: MutableLiveData<Int>?) {
        this.gestureLiveData = liveData
    }

    /**
     * Returning true claims the gesture, so the detector goes on to report later events such as
     * flings.
     */
    override fun onDown(p0: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(p0: MotionEvent) {
    }

    override fun onSingleTapUp(p0: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(p0: MotionEvent?, p1: MotionEvent, p2: Float, p3: Float): Boolean {
        return false
    }

    override fun onLongPress(p0: MotionEvent) {
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        var result = false
        try {
            // A null start event ends the check with false. diffX is the end x minus the start x,
            // so a positive value means a rightward swipe.
            val diffX = e2?.x?.minus(e1?.x ?: return false)
            val diffY = e2.y.minus(e1!!.y)
            // Only flings that are mostly horizontal count. A start at (100, 200) and an end at
            // (300, 240) give diffX 200 and diffY 40, so 0 is posted. Equal magnitudes post
            // nothing.
            if (diffX != null && diffY != null && Math.abs(diffX) > Math.abs(diffY)) {
                //Gesture from left to right
                if (diffX > 0) {
                    gestureLiveData?.value = 0
                }
                //Gesture from right to left
                else {
                    gestureLiveData?.value = 1
                }
                result = true
            }
        } catch (exception: Exception) {
            // Any exception is logged, and the fling is reported as not handled.
            MyVFLog.logWarning(exception.message)
        }
        return result
    }
}

/**
 * With a null LiveData nothing is bound. Otherwise the view must be a NewsGestureLayout, or the
 * cast throws ClassCastException. Each binding creates a new listener.
 */
@BindingAdapter("vmGestureListener")
fun bindGestureListener(view: View, vmGestureListener: MutableLiveData<Int>?) {
    vmGestureListener?.let {
        (view as NewsGestureLayout).run {
            NavigatorGestureListener(context).apply {
                setLiveData(vmGestureListener)
                navigatorListener = this
            }
        }
    }
}

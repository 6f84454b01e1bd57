/*
 * Passes every touch event the layout sees, whether intercepting or handling, to the navigator
 * listener's gesture detector, then returns the normal ConstraintLayout result so children still
 * get their touches.
 */
package it.vodafone.mynews.navigator.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import it.vodafone.mynews.navigator.pager.NavigatorGestureListener

class NewsGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set before the first touch arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigatorListener: NavigatorGestureListener

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        navigatorListener.gestureDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        navigatorListener.gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}

package it.vodafone.my190.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * MyVfSwipeRefreshLayout.
 *
 * This swipeRefreshLayout has a threshold to slop the touch.
 * If the finger moves only horizontal it doesn't reaches the vertical
 * slider delegated to the swipe. Otherwise if it moves more in the vertical
 * direction it is passed to the swipe.
 */
class MyVfSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    /**
     * The scaled touch slop of the device.
     */
    private val touchSlop: Int

    /**
     * X coordinate of the last touch down.
     */
    private var touchDownX = 0f


    /**
     * on Intercept TouchEvent Shallow the touch to check where is going.
     *
     * @param event The touch event received.
     * @return A boolean value to let the system understand
     * if propagate or not the touch.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stores where the gesture starts, so later moves can be measured against it.
                touchDownX = event.x
                super.onInterceptTouchEvent(event)
            }


            MotionEvent.ACTION_MOVE -> {
                // Only horizontal travel is checked. Past the slop the event is not intercepted,
                // so the child keeps the gesture. For example, with a slop of 16 px, a 20 px
                // sideways drag is left to the child.
                if (abs(event.x - touchDownX) > touchSlop) {
                    /*moving horizontal*/
                    false
                } else {
                    /*moving vertical*/
                    super.onInterceptTouchEvent(event)
                }
            }
            else -> super.onInterceptTouchEvent(event)
        }
    }

    /**
     * Init the touch slop.
     *
     * @param context The context to init the slop.
     * @param attrs   Other parameters.
     */
    init {
        val configuration = ViewConfiguration.get(context)
        // The slop is in pixels scaled to the device density, so the threshold is about the same
        // physical distance on every screen.
        touchSlop = configuration.scaledTouchSlop
    }
}

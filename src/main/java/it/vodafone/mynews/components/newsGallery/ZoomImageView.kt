package it.vodafone.mynews.components.newsGallery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

/**
 * Gallery image that zooms with a pinch (1x to 4x). While it is zoomed, the swipe listener is told
 * to stop the pager's swipes, so the gesture pans nothing else; back at 1x swipes are allowed again.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var swipeListener: MyVfNewsOnSwipeGalleryListener? = null
    private var scale = MIN_SCALE

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            pivotX = detector.focusX
            pivotY = detector.focusY
            scaleX = scale
            scaleY = scale
            swipeListener?.onSwipeEnabledChanged(scale <= MIN_SCALE)
            return true
        }
    })

    fun setMyVfNewsOnSwipeGallleryListener(listener: MyVfNewsOnSwipeGalleryListener) {
        swipeListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return scaleDetector.isInProgress || scale > MIN_SCALE || super.onTouchEvent(event)
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}

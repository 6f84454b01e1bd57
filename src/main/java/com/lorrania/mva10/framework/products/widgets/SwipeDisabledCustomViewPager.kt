package com.lorrania.mva10.framework.products.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeDisabledCustomViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    /**
     * ACTION_UP is still reported through performClick so click and accessibility handling keep
     * working while swiping stays disabled.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Dummy touch event to disable swipe gesture on ViewPager
        if (ev != null && MotionEvent.ACTION_UP == ev.action) {
            performClick()
        }
        // return false so the pager does not consume the touch event
        return false
    }

    /**
     * Always reports the click as handled, whatever the superclass returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    // Never intercept touch events, so the pager itself cannot be swiped
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}

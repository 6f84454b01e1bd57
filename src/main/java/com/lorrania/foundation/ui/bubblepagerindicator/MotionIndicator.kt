/*
 * Turns touch gestures on an indicator view into paging of a linked pager through its
 * ViewPagerDataAdapter. onTouchEvent hands masked actions to handleTouchAction, which tracks one
 * active pointer and its last x position. A horizontal move past the paging touch slop starts a
 * drag that is forwarded to the pager as fake-drag deltas. A release without a drag instead steps
 * one page depending on which side of the view it lands. Subclasses supply the page count, and
 * touches are ignored until viewPagerAdapter is set and getCount is nonzero.
 */
package com.lorrania.foundation.ui.bubblepagerindicator

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

abstract class MotionIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    internal var lastMotionX = -1f
        private set
    internal var viewPagerAdapter: ViewPagerDataAdapter<*>? = null
    internal var currentPage = 0

    internal var activePointerId = MotionEvent.INVALID_POINTER_ID
        private set
    var dragging = false
    /**
     * Scaled paging slop in pixels that a horizontal move must exceed before dragging starts.
     */
    private val touchSlop: Int

    init {
        touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
    }

    abstract fun getCount(): Int

    private fun handleMove(ev: MotionEvent) {
        val activePointerIndex = ev.findPointerIndex(activePointerId)
        if (activePointerIndex < 0) {
            return
        }
        val x = ev.getX(activePointerIndex)
        val deltaX = x - lastMotionX
        // Below the slop lastMotionX stays at the down point, so the distance accumulates, and the
        // first forwarded delta carries all of it; dragging then stays on until up or cancel.
        if (!dragging && Math.abs(deltaX) > touchSlop) {
            dragging = true
        }
        if (dragging) {
            lastMotionX = x
            viewPagerAdapter?.fakeDragBy(deltaX)
        }
    }


    private fun handleSwipeEnd(ev: MotionEvent, motionAction: Int): Boolean {
        val pageCount = getCount()
        val width: Int = width
        val halfWidth = width / 2f
        // With width 600, halfWidth is 300 and sixthWidth is 100, so a release left of x=200 goes
        // back a page and one right of x=400 goes forward; the middle third and cancels do
        // nothing.
        val sixthWidth = width / 6f

        if (currentPage > 0 && ev.x < halfWidth - sixthWidth && motionAction != MotionEvent.ACTION_CANCEL) {
            viewPagerAdapter?.setCurrentItem(currentPage - 1)
        } else if (currentPage < pageCount - 1 && ev.x > halfWidth + sixthWidth && motionAction != MotionEvent.ACTION_CANCEL) {
            viewPagerAdapter?.setCurrentItem(currentPage + 1)
        }
        return true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (super.onTouchEvent(ev)) {
            true
        } else viewPagerAdapter != null && getCount() != 0 && handleTouchAction(ev.action and MotionEvent.ACTION_MASK, ev)
    }

    private fun handleTouchAction(action: Int, ev: MotionEvent): Boolean {
        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)
                lastMotionX = ev.getX()
                true
            }
            MotionEvent.ACTION_MOVE -> {
                handleMove(ev)
                true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                var swipeEnded = true
                // A release that ends a drag skips tap paging, and the fake drag is ended in
                // either case.
                if (!dragging) {
                    swipeEnded = handleSwipeEnd(ev, action)
                }
                dragging = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                viewPagerAdapter?.endFakeDrag()
                swipeEnded
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = ev.actionIndex
                val id = ev.getPointerId(index)
                lastMotionX = ev.getX(index)
                activePointerId = id
                true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val actionIndex = ev.actionIndex
                if (ev.getPointerId(actionIndex) == activePointerId) {
                    // When the active pointer lifts, another pointer takes over: index 1 if the
                    // lifted one was index 0, else index 0.
                    val newPointerIndex = if (actionIndex == 0) 1 else 0
                    activePointerId = ev.getPointerId(newPointerIndex)
                }
                val index = ev.findPointerIndex(activePointerId)
                lastMotionX = ev.getX(index)
                true
            }
            else -> {
                true
            }
        }
    }

    companion object
}

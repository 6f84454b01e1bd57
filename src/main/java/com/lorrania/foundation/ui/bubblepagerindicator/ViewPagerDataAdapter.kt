/*
 * Wraps either a ViewPager or a ViewPager2 behind one API, choosing the branch once from the
 * runtime type in init. Each method casts viewPager to the chosen class, so T must be one of the
 * two, or the ViewPager paths throw ClassCastException. Fake dragging begins lazily on the first
 * delta and is ended only while it is active. Listener registration works only for ViewPager2 and
 * first removes the same callback and observer before adding them again.
 */
package com.lorrania.foundation.ui.bubblepagerindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

class ViewPagerDataAdapter<T>(private val viewPager: T) {

    private val isViewPager2: Boolean

    init {
        this.isViewPager2 = viewPager is ViewPager2
    }

    fun fakeDragBy(point: Float) {
        if (isViewPager2) {
            val viewPager2 = viewPager as ViewPager2
            // Starts a fake drag when none is running; if beginFakeDrag returns false, the delta
            // is dropped.
            if (viewPager2.isFakeDragging || viewPager2.beginFakeDrag()) {
                viewPager2.fakeDragBy(point)
            }
        } else {
            val viewPager1 = viewPager as ViewPager
            if (viewPager1.isFakeDragging || viewPager1.beginFakeDrag()) {
                viewPager1.fakeDragBy(point)
            }
        }
    }

    fun endFakeDrag() {
        if (isViewPager2) {
            val viewPager2 = viewPager as ViewPager2
            if (viewPager2.isFakeDragging) {
                viewPager2.endFakeDrag()
            }
        } else {
            val viewPager1 = viewPager as ViewPager
            if (viewPager1.isFakeDragging) {
                viewPager1.endFakeDrag()
            }
        }
    }

    fun getItemCount(): Int {
        return if (isViewPager2) {
            val viewPager2 = viewPager as ViewPager2
            // A pager without an adapter reports zero items instead of failing.
            viewPager2.adapter?.itemCount ?: 0
        } else {
            val viewPager1 = viewPager as ViewPager
            viewPager1.adapter?.count ?: 0
        }
    }

    fun setCurrentItem(item: Int) {
        if (isViewPager2) {
            val viewPager2 = viewPager as ViewPager2
            viewPager2.currentItem = item
        } else {
            val viewPager1 = viewPager as ViewPager
            viewPager1.currentItem = item
        }
    }


    fun getCurrentItem(): Int {

        return if (isViewPager2) {
            val viewPager2 = viewPager as ViewPager2
            viewPager2.currentItem
        } else {
            val viewPager1 = viewPager as ViewPager
            viewPager1.currentItem
        }
    }

    private fun unregisterListeners(
        viewPagerListener: ViewPager2.OnPageChangeCallback,
        observer: RecyclerView.AdapterDataObserver
    ) {
        val viewPager2 = viewPager as ViewPager2
        viewPager2.unregisterOnPageChangeCallback(viewPagerListener)

        // RecyclerView.Adapter throws when asked to remove an observer it never had, so the catch
        // lets the first registration go ahead.
        try {
            viewPager2.adapter?.unregisterAdapterDataObserver(observer)
        } catch (e: Exception) {
            // Do nothing here.
        }
    }

    fun registerListeners(
        viewPagerListener: ViewPager2.OnPageChangeCallback,
        observer: RecyclerView.AdapterDataObserver
    ) {
        if (!isViewPager2) {
            throw ClassCastException("Cannot cast ViewPager2 to ViewPager")
        }

        // Removing first means repeated calls with the same objects leave a single registration,
        // not duplicates.
        unregisterListeners(viewPagerListener, observer)

        val viewPager2 = viewPager as ViewPager2

        // Throws before adding anything when there is no adapter, leaving the page callback that
        // was removed above unregistered.
        viewPager2.adapter ?: throw IllegalStateException("ViewPager does not have adapter instance.")

        viewPager2.adapter?.registerAdapterDataObserver(observer)

        viewPager2.registerOnPageChangeCallback(viewPagerListener)
    }

}

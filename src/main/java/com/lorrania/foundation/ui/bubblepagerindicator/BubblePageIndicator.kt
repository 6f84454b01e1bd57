/*
 * Draws one dot per page of a ViewPager or ViewPager2 in a single row: a window of full-size dots
 * around the current page, with shrinking dots beyond it. setViewPager wraps the pager in a
 * ViewPagerDataAdapter kept in viewPagerAdapter, from which getCount reads the page total. It also
 * subscribes to page selection and to adapter data changes. A selection goes through
 * onPageChanged, which stores currentPage, and every change asks for a new measure and draw.
 * onMeasure and onDraw split the pages the same way through windowStart, so the measured width
 * fits the dots drawn.
 */
package com.lorrania.foundation.ui.bubblepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Page indicator of round dots. Up to onSurfaceCount dots around the current page are drawn full
 * size; up to risingCount smaller dots on each side stand for the pages beyond them.
 */
class BubblePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MotionIndicator(context, attrs, defStyleAttr) {

    private var onSurfaceCount = DEFAULT_ON_SURFACE_COUNT
    private var risingCount = DEFAULT_RISING_COUNT
    /**
     * Radius and gap are in pixels; on a density of 2 the radius is 8 px and the gap 16 px.
     */
    private val radius = resources.displayMetrics.density * DEFAULT_RADIUS_DP
    private val marginBetweenCircles = resources.displayMetrics.density * DEFAULT_MARGIN_DP

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = FILL_COLOR }
    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = PAGE_COLOR }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageChanged(position)
        }
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            onPageChanged(position)
        }
    }

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            requestLayout()
            invalidate()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }

    /**
     * The pager must already have its adapter. currentPage is the page shown as selected first;
     * null takes the pager's current item.
     */
    fun setViewPager(viewPager: ViewPager2, currentPage: Int? = null) {
        val adapter = ViewPagerDataAdapter(viewPager)
        viewPagerAdapter = adapter
        // The wrapper gets both callbacks, so page selection and data changes both reach this
        // view.
        adapter.registerListeners(pageChangeCallback, adapterObserver)
        onPageChanged(currentPage ?: viewPager.currentItem)
    }

    fun setViewPager(viewPager: ViewPager?) {
        viewPager ?: return
        viewPagerAdapter = ViewPagerDataAdapter(viewPager)
        // Removing first keeps a second call with the same pager from adding the listener twice.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
        onPageChanged(viewPager.currentItem)
    }

    fun setOnSurfaceCount(onSurfaceCount: Int) {
        this.onSurfaceCount = onSurfaceCount
        requestLayout()
        invalidate()
    }

    fun setRisingCount(risingCount: Int) {
        this.risingCount = risingCount
        requestLayout()
        invalidate()
    }

    /**
     * With no pager there are 0 pages, so nothing is drawn and the measured width is padding only.
     */
    override fun getCount(): Int = viewPagerAdapter?.getItemCount() ?: 0

    private fun onPageChanged(position: Int) {
        currentPage = position
        requestLayout()
        invalidate()
    }

    /**
     * First page of the full-size window, so that the current page is always inside it.
     */
    private fun windowStart(count: Int): Int {
        // surface is at least 1 even for 0 pages, which keeps both coerceIn ranges valid. The
        // window is centred on currentPage and then pushed back inside 0..count-surface. With 10
        // pages, 5 on surface and currentPage 7, 7-2 gives start 5 (pages 5 to 9); currentPage 0
        // gives start 0.
        val surface = onSurfaceCount.coerceIn(1, maxOf(1, count))
        return (currentPage - surface / 2).coerceIn(0, maxOf(0, count - surface))
    }

    private fun visibleDots(count: Int): Int {
        val surface = minOf(onSurfaceCount, count)
        val start = windowStart(count)
        val left = minOf(risingCount, start)
        // Side dots are capped by the pages left outside the window on that side. With 10 pages,
        // start 5, 5 on surface and risingCount 2, left is 2 and right is 0, so 7 dots.
        val right = minOf(risingCount, count - start - surface)
        return left + surface + right
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = visibleDots(getCount())
        val width = paddingLeft + paddingRight +
            (dots * 2 * radius + maxOf(0, dots - 1) * marginBetweenCircles).toInt()
        val height = paddingTop + paddingBottom + (2 * radius).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = getCount()
        if (count == 0) return
        val surface = minOf(onSurfaceCount, count)
        val start = windowStart(count)
        val left = minOf(risingCount, start)
        val right = minOf(risingCount, count - start - surface)
        val cy = paddingTop + radius
        var cx = paddingLeft + radius
        // Dots outside the window shrink the farther they are from it.
        for (page in (start - left) until (start + surface + right)) {
            val distance = when {
                page < start -> start - page
                // Distance counts from 1 for the first dot outside the window, on either side.
                page >= start + surface -> page - (start + surface) + 1
                else -> 0
            }
            // Distance is at most risingCount, so the smallest dot keeps radius/(risingCount+1).
            // With risingCount 2, distances 1 and 2 give 2/3 and 1/3 of the radius.
            val r = radius * (1f - distance.toFloat() / (risingCount + 1))
            canvas.drawCircle(cx, cy, r, if (page == currentPage) fillPaint else pagePaint)
            // Steps a full slot whatever r is, matching the width onMeasure reserved.
            cx += 2 * radius + marginBetweenCircles
        }
    }

    companion object {
        private const val DEFAULT_ON_SURFACE_COUNT = 5
        private const val DEFAULT_RISING_COUNT = 2
        private const val DEFAULT_RADIUS_DP = 4f
        private const val DEFAULT_MARGIN_DP = 8f
        private const val FILL_COLOR = 0xFFE60000.toInt()
        private const val PAGE_COLOR = 0xFFBEBEBE.toInt()
    }
}

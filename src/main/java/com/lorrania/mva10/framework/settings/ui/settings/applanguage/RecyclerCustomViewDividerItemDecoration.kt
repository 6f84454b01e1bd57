/*
 * Draws a divider drawable under every child of a RecyclerView except the last one, replacing the
 * parent class's drawing with the drawable passed in here.
 */
package com.lorrania.mva10.framework.settings.ui.settings.applanguage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class RecyclerCustomViewDividerItemDecoration(
    private val divider: Drawable,
    context: Context,
    orientation: Int
) : DividerItemDecoration(context, orientation) {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val bounds = Rect()
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding set, dividers span only the padded area and are clipped to it;
        // otherwise they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adds the child's rounded vertical translation so dividers follow animated rows. For
            // example, a bounds bottom of 200, a translationY of 0.4 and an intrinsic height of 2
            // give a divider from 198 to 200.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}

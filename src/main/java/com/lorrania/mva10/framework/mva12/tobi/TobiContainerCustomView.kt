/*
 * Hosts a draggable child view, passes click handling to it and exposes its controllers. It always
 * measures itself to the exact size the parent offers and lets children draw past its bounds.
 */
package com.lorrania.mva10.framework.mva12.tobi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorrania.mva10.framework.databinding.ViewTobiDraggableContainerBinding
import com.lorrania.mva10.framework.mva12.tobi.controllers.TobiControllers

class TobiContainerCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewTobiDraggableContainerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnClick(onClick: (View) -> Unit) {
        binding.draggableView.setOnClickListener {
            invokeOnClick(onClick, it)
        }
    }

    /**
     * Read from the binding on each access, not cached here.
     */
    val tobiControllers: TobiControllers get() = binding.draggableView.tobiControllers

    init {
        // Lets children render outside this layout's bounds instead of being clipped.
        clipChildren = false
    }

    // Always measure with the exact size offered by the parent.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, an AT_MOST 300 px width becomes EXACTLY 300 px, and an UNSPECIFIED spec
        // passes its size, often 0, on as exact.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY
            )
        )
    }

    private fun invokeOnClick(onClick: (View) -> Unit, view: View) {
        onClick.invoke(view)
    }
}

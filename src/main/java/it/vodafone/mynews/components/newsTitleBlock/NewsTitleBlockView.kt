/*
 * Displays a title block news component through a data-bound layout that takes the whole
 * NewsTitleBlock. The layout is inflated into this view on first access to the binding, and the
 * item property reads and writes the binding's block variable.
 */
package it.vodafone.mynews.components.newsTitleBlock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock
import it.vodafone.mynews.databinding.NewsTitleBlockBinding

class NewsTitleBlockView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every constructor ends here, giving full parent width and content height.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    internal val binding: NewsTitleBlockBinding by lazy {
        NewsTitleBlockBinding.inflate(LayoutInflater.from(context), this, true)
    }

    internal var item: NewsTitleBlock?
        get() = binding.block
        set(item) {
            binding.block = item
        }

}

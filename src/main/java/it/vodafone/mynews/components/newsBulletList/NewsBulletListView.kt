/*
 * Shows a NewsBulletList through NewsBulletListBinding, with the layout inflated into this
 * ConstraintLayout. Writing item passes the model to the binding's bulletList variable, and
 * reading item returns that variable.
 */
package it.vodafone.mynews.components.newsBulletList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import it.vodafone.mynews.components.newsBulletList.model.NewsBulletList
import it.vodafone.mynews.databinding.NewsBulletListBinding

class NewsBulletListView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // addView(child) with no params uses these, so the view spans the parent's width and wraps
        // its content's height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Inflation waits until binding or item is first used, and attaches the layout to this view.
     */
    internal val binding: NewsBulletListBinding by lazy {
        NewsBulletListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    internal var item: NewsBulletList?
        get() = binding.bulletList
        set(value) {
            binding.bulletList = value
        }
}

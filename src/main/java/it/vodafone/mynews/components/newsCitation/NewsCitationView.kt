/*
 * Displays a NewsCitation in this ConstraintLayout through NewsCitationBinding, whose citation
 * variable backs item in both directions. Touching either item or binding for the first time
 * inflates the layout.
 */
package it.vodafone.mynews.components.newsCitation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import it.vodafone.mynews.components.newsCitation.model.NewsCitation
import it.vodafone.mynews.databinding.NewsCitationBinding

class NewsCitationView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Used when a parent adds the view without params: full width, height of the content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    internal val binding: NewsCitationBinding by lazy {
        NewsCitationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    internal var item: NewsCitation?
        get() = binding.citation
        set(value) {
            // Hands the model to the binding, which redraws on its next rebind; null is passed on
            // as well.
            binding.citation = value
        }
}

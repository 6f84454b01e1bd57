/*
 * Abstract ConstraintLayout base for news views that expose a data binding and an item. It also
 * supplies an image-load callback that shows or hides its first child.
 */
package it.vodafone.mynews.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

abstract class NewsImageBaseView<T : ViewDataBinding, K> : ConstraintLayout {
    internal val loadImageCb: (Boolean) -> Unit = { loaded ->
        if (childCount > 0) {
            // Only the first child is toggled, and with no children the callback does nothing. A
            // failed load uses GONE, so that child takes no space.
            getChildAt(0).visibility = if (loaded) View.VISIBLE else View.GONE
        }
    }

    abstract val binding: T

    abstract val item: K?

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // All constructors chain to this one, so each view starts full width with wrapped height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

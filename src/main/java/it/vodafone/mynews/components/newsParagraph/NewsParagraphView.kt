/*
 * Shows a paragraph news component, made of an optional title and optional rich text, through a
 * data-bound layout, and builds its analytics map. The layout is inflated lazily on first use of
 * the binding, and the paragraph is stored in the binding. Each time the view is attached to a
 * window, it hides whichever text view has nothing to show.
 */
package it.vodafone.mynews.components.newsParagraph

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import it.vodafone.mynews.components.newsGallery.MyVfNewsOnAddGallery
import it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem
import it.vodafone.mynews.components.newsParagraph.model.NewsParagraph
import it.vodafone.mynews.databinding.NewsParagraphBinding
import it.vodafone.mynews.tagging.BaseNewsComponentTagging
import it.vodafone.mynews.tagging.NewsTaggingEventType

class NewsParagraphView : ConstraintLayout {

    companion object : BaseNewsComponentTagging() {

        private val taggingEventType = NewsTaggingEventType.NEWS_COMPONENT_PARAGRAPH

        /**
         * Casts the item to NewsParagraph, so an item of any other type throws ClassCastException;
         * a null title becomes an empty componentID.
         */
        override fun toTaggingMap(item: Any): Map<String, String> {
            val title = (item as NewsParagraph).title
            val map = mutableMapOf("componentID" to (title ?: ""), "componentName" to "Paragraph")
            addCommonParams(map)
            return map
        }
    }

    constructor(context: Context) : this(context, null, null)

    constructor(context: Context, attrs: AttributeSet?, item : MyVfNewsOnAddGallery?) : this(context, attrs, 0, item)

    /**
     * Width fills the parent and height wraps content; the gallery item argument is not stored.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, item : MyVfNewsOnAddGallery?) : super(context, attrs, defStyle) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The first access inflates the layout and attaches it to this view, so reading or setting
     * item also triggers inflation.
     */
    internal val binding: NewsParagraphBinding by lazy {
        NewsParagraphBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var images: List<NewsGalleryItem> = ArrayList()

    internal var item: NewsParagraph?
        get() = binding.paragraph
        set(value) {
            binding.paragraph = value
        }

    /**
     * Visibility follows whatever item is set when the view is attached; for example a null or ""
     * title hides textView, and non-empty richText shows spannableTextView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val text = item?.title
        if (text.isNullOrEmpty()) {
            binding.textView.visibility = View.GONE
        } else {
            binding.textView.visibility = View.VISIBLE
        }
        if (item?.richText.isNullOrEmpty()) {
            binding.spannableTextView.visibility = View.GONE
        } else {
            binding.spannableTextView.visibility = View.VISIBLE
        }
    }
}

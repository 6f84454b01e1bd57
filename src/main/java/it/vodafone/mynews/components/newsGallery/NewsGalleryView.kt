/*
 * Thumbnail view for a NewsGallery. It inflates its layout on first access to binding and exposes
 * the gallery through data binding. When its layout is tapped, it copies the gallery images into a
 * new mutable list and passes that list, the listener from MyVfNews and titleStories to
 * myVfNewsOnAddGallery. For this reason titleStories and myVfNewsOnAddGallery should be set before
 * the user taps.
 */
package it.vodafone.mynews.components.newsGallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import it.vodafone.mynews.MyVfNews
import it.vodafone.mynews.components.newsGallery.model.NewsGallery
import it.vodafone.mynews.databinding.NewsGalleryBinding
import it.vodafone.mynews.tagging.BaseNewsComponentTagging
import it.vodafone.mynews.tagging.NewsTaggingEventType

class NewsGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    companion object : BaseNewsComponentTagging() {
        private val componentEventType = NewsTaggingEventType.NEWS_COMPONENT_GALLERY

        /**
         * Returns the same fixed map for any item, and also stores that map in tags.
         */
        override fun toTaggingMap(item: Any): Map<String, String> {
            val map = mapOf("componentName" to "Gallery")
            tags = map
            return map
        }
    }

    var titleStories :String? = null
    var myVfNewsOnAddGallery : MyVfNewsOnAddGallery? = null
    /**
     * Toggles child 0, the inflated layout root; with no children it does nothing.
     */
    internal val loadImageCb: (Boolean) -> Unit = { b ->
        if (childCount > 0) {
            getChildAt(0).visibility = if (b) View.VISIBLE else View.GONE
        }
    }

    private val bindingHolder = lazy {
        val binding =
            NewsGalleryBinding.inflate(LayoutInflater.from(context), this, true)
        binding.onItemClick = loadImageCb
        binding
    }

    var item: NewsGallery?
        get() = binding.gallery
        set(value) {
            binding.gallery = value
        }

    internal val binding: NewsGalleryBinding
        get() = bindingHolder.value

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The click listener is set on each attach, so re-attaching replaces it instead of adding
        // another.
        binding.galleryLayout.setOnClickListener {
            // toMutableList makes a fresh copy, so the opener can change its list without touching
            // the gallery's images; a null gallery or image list passes null.
            myVfNewsOnAddGallery?.openGallery(item?.images?.toMutableList(), MyVfNews.getGalleryListener(), titleStories)
        }

    }


    init {
        // Width fills the parent and height wraps the content, whereas a page view fills both.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}

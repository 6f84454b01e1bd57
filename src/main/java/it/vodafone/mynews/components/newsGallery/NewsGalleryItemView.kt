/*
 * One gallery page view. On first access it inflates its binding into itself, and it shows a
 * NewsGalleryItem through data binding. When the view is attached to a window, it passes the swipe
 * listener on to its zoomable image. The listener is read only in onAttachedToWindow, so it must
 * be set before the view is attached.
 */
package it.vodafone.mynews.components.newsGallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem
import it.vodafone.mynews.databinding.NewsGalleryItemBinding
import it.vodafone.mynews.tagging.BaseNewsComponentTagging
import it.vodafone.mynews.tagging.NewsTaggingEventType

class NewsGalleryItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    companion object : BaseNewsComponentTagging() {
        private val componentEventType = NewsTaggingEventType.NEWS_COMPONENT_IMAGE
    }

    var myVfNewsOnAddGallery : MyVfNewsOnAddGallery? = null
    var myVfNewsOnSwipeGalleryListener : MyVfNewsOnSwipeGalleryListener ?= null
    /**
     * Shows or hides child 0, which is the inflated layout root; with no children it does nothing.
     */
    internal val loadImageCb: (Boolean) -> Unit = { b ->
        if (childCount > 0) {
            getChildAt(0).visibility = if (b) View.VISIBLE else View.GONE
        }
    }

    /**
     * Inflation is lazy, but init reads binding, so it actually happens during construction.
     */
    private val bindingHolder = lazy {
        val binding =
                NewsGalleryItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.onClick = loadImageCb
        binding
    }

    var item: NewsGalleryItem?
        get() = binding.item
        set(value) {
            binding.item = value
        }

    internal val binding: NewsGalleryItemBinding
        get() = bindingHolder.value

    /**
     * Scale of the zoom image captured at construction, before any zoom.
     */
    private var initialScaleX = 0f
    private var initialScaleY = 0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

       myVfNewsOnSwipeGalleryListener?.let{
           binding.zoomImage.setMyVfNewsOnSwipeGallleryListener(it)
       }

    }



    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Reading binding here triggers the lazy inflation.
        initialScaleX = binding.zoomImage.scaleX
        initialScaleY = binding.zoomImage.scaleY

    }
}

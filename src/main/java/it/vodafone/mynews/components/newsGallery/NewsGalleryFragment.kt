/*
 * Shows gallery images in a ViewPager2 with a caption, a page counter and a close button, and tags
 * each page swipe. The caller sets galleryItems, titleStories and galleryListener before the view
 * is created, because onCreateView passes the list to the adapter only once. While pages scroll,
 * the page callback updates the caption and the counter. On each real page change it records the
 * previous and new positions and fires a custom-link tag built from the story title and the
 * previous position. Pages switch swiping through onSwipeEnabledChanged, which reads binding, so
 * that call works only after onCreateView has run.
 */
package it.vodafone.mynews.components.newsGallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import it.vodafone.mynews.R
import it.vodafone.mynews.base.BaseNewsFragment
import it.vodafone.mynews.components.newsGallery.adapter.GalleryViewPagerAdapter
import it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem
import it.vodafone.mynews.databinding.NewsGalleryFragmentBinding
import it.vodafone.mynews.tagging.NewsTaggingEventType

class NewsGalleryFragment : BaseNewsFragment(), MyVfNewsOnSwipeGalleryListener {

    companion object

    var galleryItems: MutableList<NewsGalleryItem>? = null
    var titleStories :String? = null

    private lateinit var binding: NewsGalleryFragmentBinding
    /**
     * selectedPosition is the current page, and trackedPosition is the page before the latest
     * selection; the tag reports trackedPosition.
     */
    private var selectedPosition: Int = 0
    private var trackedPosition: Int = 0
    private var pageNumber: Int? = null
    private var componentEventType = NewsTaggingEventType.NEWS_LINK_NAME_GALLERY

    var galleryListener : MyVfNewsOnAddGallery? = null

    override val taggingEventType get() = componentEventType

    /**
     * Called by zoomable pages so that swiping is blocked while an image is zoomed and allowed
     * again afterwards.
     */
    override fun onSwipeEnabledChanged(enabled: Boolean) {
        binding.screenPager.isUserInputEnabled = enabled
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val localBinding = NewsGalleryFragmentBinding.inflate(inflater, container, false)
        localBinding.screenPager.apply {
            // Keeps one page on each side of the current one built and ready.
            offscreenPageLimit = 1
            context?.let {
                // The fragment itself is passed as the swipe listener, so every page can toggle
                // swiping on this pager.
                adapter = GalleryViewPagerAdapter(it, galleryItems, this@NewsGalleryFragment)
            }

        }
        localBinding.counterPageIndicator.setViewPager(localBinding.screenPager, 0)
        localBinding.closeBtnImage.setOnClickListener{
            // The close button reports through onAddClicked; with no listener set, the tap does
            // nothing.
            galleryListener?.onAddClicked()
        }


        localBinding.screenPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                localBinding.galleryFragmentCaption.text =
                        galleryItems?.get(position)?.caption
                // The counter is one-based, so position 0 of 5 items is shown as page 1 of 5.
                pageNumber = position + 1
                localBinding.galleryFragmentCountPage.text =
                        getString(R.string.label_gallery_page, pageNumber, galleryItems?.size)

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: going from page 0 to page 2 sets trackedPosition to 0 and
                // selectedPosition to 2, so the tag reports Swipe:0.
                trackedPosition = selectedPosition
                selectedPosition = position
                // Tag the swipe only when the page really changed
                if (trackedPosition != selectedPosition) {
                    invokeTaggingCallback(TaggingMode.CUSTOM_LINK)
                }
            }
        })

        // The callbacks capture localBinding, so they do not depend on when this field is
        // assigned.
        binding = localBinding
        return localBinding.root
    }

    /**
     * Only CUSTOM_LINK reaches the base tagging; every other mode is dropped here.
     */
    override fun invokeTaggingCallback(mode: TaggingMode) {
        if (mode == TaggingMode.CUSTOM_LINK) {
            // Example: with title Trip and previous page 0, the result is
            // News:Stories:Trip:Swipe:0, and a null title appears as the text null.
            taggingData["link_name"] = "News:Stories:$titleStories:Swipe:$trackedPosition"
            taggingData["story_title"] = titleStories.toString()
            taggingData["link_name_page"] = trackedPosition.toString()

            super.invokeTaggingCallback(mode = mode)
        }
    }

}

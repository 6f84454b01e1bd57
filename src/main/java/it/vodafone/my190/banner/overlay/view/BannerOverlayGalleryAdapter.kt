/*
 * Supplies ViewPager pages, one per image URL, each built from the data-bound gallery_item layout.
 * A tap on a page reports the tapped view and its position to the optional callback.
 */
package it.vodafone.my190.banner.overlay.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import it.vodafone.my190.R
import it.vodafone.my190.databinding.GalleryItemBinding

class BannerOverlayGalleryAdapter(
	private var images: List<String>? = null,
	private val callback: ((v: View, position: Int) -> Unit)? = null
): PagerAdapter() {

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val binding: GalleryItemBinding = DataBindingUtil.inflate(
			LayoutInflater.from(container.context),
			R.layout.gallery_item,
			container,
			false)
            // Copies the mutable property to a local so the null and size checks hold for the
            // reads that follow.
            val images: List<String>? = this.images
            // If the list is null or empty, or the position is out of range, the page is inflated
            // and returned but never added to the container.
            if(images != null && images.isNotEmpty() && images.size > position) {
                binding.setImageUrl(images[position])
                binding.root.setOnClickListener { v ->
                    callback?.invoke(v, position)
                }
                container.addView(binding.root)
            }
		return binding.root
	}
	
	override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
		container.removeView(view as View)
	}

	/**
	 * A null list gives zero pages.
	 */
	override fun getCount() = images?.size ?: 0
	
	/**
	 * Identity check, because instantiateItem returns the root view itself as the page key.
	 */
	override fun isViewFromObject(view: View, o: Any): Boolean = view === o

    /**
     * Replaces the list that getCount and instantiateItem read from.
     */
    fun setImages(images: List<String>?) {
        this.images = images
    }
}

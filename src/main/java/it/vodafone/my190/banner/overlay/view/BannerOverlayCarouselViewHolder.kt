/*
 * Binds a carousel overlay item by showing the view model's images in a ViewPager, with the tabs
 * acting as page indicators. Page and index stay in sync in both directions: a page the user
 * selects is written to currentIndex, and each change to currentIndex moves the pager and posts
 * the first-page and last-page flags. View holders get rebound, so the page listener and the swipe
 * observer are kept in fields and removed before new ones are added.
 */
package it.vodafone.my190.banner.overlay.view

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemCarouselViewModel
import it.vodafone.my190.databinding.OverlayCarouselItemBinding

class BannerOverlayCarouselViewHolder(viewDataBinding: OverlayCarouselItemBinding)
    : CustomViewHolder<OverlayCarouselItemBinding>(viewDataBinding) {

    //region - default

    private val galleryAdapter: BannerOverlayGalleryAdapter = BannerOverlayGalleryAdapter()
    /**
     * This LiveData is handed to the pager through setLiveData, and every value it emits is
     * tracked as a swipe.
     */
    private val pageState: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    private val arrowState: MutableLiveData<Boolean> = MutableLiveData()
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var swipeObserver: Observer<Pair<Int, Int>>? = null

    //endregion

    //region - methods

    fun bind(viewModel: BannerOverlayItemCarouselViewModel) {
        getBinding().setViewModel(viewModel)

        // - init tabs
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager, true)

        // - init viewpager
        getBinding().viewPager.adapter = galleryAdapter
        getBinding().viewPager.setLiveData(pageState, arrowState)
        // Removing the previous listener stops listeners from piling up on each rebind, where an
        // old one would keep writing to a view model that is no longer bound.
        pageChangeListener?.let { getBinding().viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // do nothing
            }

            override fun onPageSelected(position: Int) {
                val item = viewModel.currentIndex.value
                // Writing only when the value differs keeps the currentIndex observer from calling
                // setCurrentItem again and re-posting flags for the page already shown.
                if (item == null || item != position)
                    viewModel.currentIndex.value = position
            }
        }
        getBinding().viewPager.addOnPageChangeListener(pageChangeListener!!)

        getBinding().lifecycleOwner?.let { lifecycleOwner ->

            // - init data observers
            swipeObserver?.let { pageState.removeObserver(it) }
            // A new observer is created on each bind so that it captures the view model that is
            // currently bound.
            swipeObserver = Observer<Pair<Int, Int>> { viewModel.trackSwipe() }
            pageState.observe(lifecycleOwner, swipeObserver!!)

            viewModel.items.observe(lifecycleOwner, Observer { items ->
                galleryAdapter.setImages(items)
                // The adapter is refreshed in full after every new image list.
                galleryAdapter.notifyDataSetChanged()
            })

            viewModel.currentIndex.observe(lifecycleOwner, Observer { index ->
                getBinding().viewPager.setCurrentItem(index!!, true)

                // trackingState becomes true when hasPrevious() returns false, and statusMessage
                // becomes true when hasNext() returns false. Both are set with postValue, so the
                // new values are delivered later on the main thread.
                viewModel.trackingState.postValue(!viewModel.hasPrevious())
                viewModel.statusMessage.postValue(!viewModel.hasNext())

            })
        }
    }

    //endregion
}

/*
 * Shows carousel items in a data-bound ViewPager and advances it on a timer. bind builds the
 * adapter and a scroll-state listener, then starts autoscroll; with no items it only clears the
 * pager. Timer tasks post a runnable back to the view, which moves the pager one page forward. A
 * user drag cancels the timer, settling restarts it from the current page, and detaching cancels
 * it.
 */
package it.vodafone.my190.banner.happycarousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import it.vodafone.my190.R
import it.vodafone.my190.banner.happycarousel.adapter.HappyCarouselPagerAdapter
import it.vodafone.my190.banner.happycarousel.data.BannerHappyResponse
import it.vodafone.my190.banner.happycarousel.data.HappyCarouselsItem
import it.vodafone.my190.databinding.HappyCarouselViewBinding
import it.vodafone.my190.home.HomeViewModel

import java.util.Timer
import java.util.TimerTask

/**
 * Custom view that hold a ViewPager configured to work as a carousel
 * It has need of a HomeViewModel and a BannerHappyResponse on order to set properly the pager
 */
class HappyCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated on first access and attached to this view.
     */
    val binding: HappyCarouselViewBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.happy_carousel_view, this, true)
    }

    /**
     * Non-null while autoscroll runs; startAutoscroll does nothing until cancelAutoscroll resets
     * it.
     */
    var autoscrollPagerTimer: Timer? = null

    // Moves the pager to the next page, wrapping around to the first one
    val autoScrollPagerRunnable = Runnable {
        with(binding.containerCarouselCard) {
            val currentItem = this.currentItem
            val totalCount = this.adapter?.count ?: 0
            // With 3 pages, index 2 wraps to 0; with no adapter the count is 0, so it goes to 0.
            val nextItem = if (currentItem < totalCount - 1) currentItem + 1 else 0
            this.setCurrentItem(nextItem, true)
        }
    }

    /**
     * Private convenience function that reset the adapter and clear resources
     */
    private fun resetAdapter() {
        val pager = binding.containerCarouselCard
        pager.adapter = null
        // Dropping old listeners and the timer keeps a repeated bind from stacking them.
        pager.clearOnPageChangeListeners()

        cancelAutoscroll()
    }


    fun setLifecycleOwner(owner: LifecycleOwner) {
        binding.lifecycleOwner = owner
    }

    fun startAutoscroll(list: List<HappyCarouselsItem>) {

        if (autoscrollPagerTimer == null) {
            val timerName = "HappyCarouselTimer"
            // Tasks run on the timer's own thread, so each one posts the runnable to the view
            // instead of touching the pager.
            val timer = Timer(timerName, false)

            // Total display time of all items, used as the repeat period
            var tot = 0L
            list.forEach {
                // A null time counts as 1 s, and the sum in ms becomes each task's repeat period.
                tot += (it.displayTimeSeconds ?: 1L) * 1000
            }

            var current = binding.containerCarouselCard.currentItem

            // One task per item, each delayed by the cumulative display time in seconds
            var delay = 0L
            list.forEach {
                // Each task fires once per cycle at the cumulative time counted from the current
                // page. With times 3, 5, 2 and page 0 shown, tot is 10000 ms, tasks start at 3, 8
                // and 10 s, then repeat every 10 s, so each page stays its own time.
                delay += list[current].displayTimeSeconds ?: 1L
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        this@HappyCarousel.post(autoScrollPagerRunnable)
                    }
                }, 1000 * delay, tot)
                if (current < list.lastIndex) {
                    current += 1
                } else current = 0
            }
            autoscrollPagerTimer = timer
        }
    }

    private fun cancelAutoscroll() {
        // cancel ends the timer thread and its tasks; clearing the field lets autoscroll start
        // again.
        autoscrollPagerTimer?.apply {
            cancel()
            purge()
        }
        autoscrollPagerTimer = null
    }

    fun bind(bannerHappyResponse: BannerHappyResponse?, viewModel: HomeViewModel, onClickCallback: (View, Int) -> Unit) {
        with(binding) {
            setViewModel(viewModel)
            val totalItems = bannerHappyResponse?.result?.happyCarouselsItems
            if (totalItems != null) {
                resetAdapter()
                containerCarouselCard.adapter = HappyCarouselPagerAdapter(totalItems, viewModel, onClickCallback)

                containerCarouselCard.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    private var lastState = ViewPager.SCROLL_STATE_IDLE

                    override fun onPageScrollStateChanged(state: Int) {
                        // Autoscroll stops when the user starts a drag and restarts once the page
                        // settles.
                        if (state == ViewPager.SCROLL_STATE_IDLE && lastState == ViewPager.SCROLL_STATE_SETTLING) {
                            startAutoscroll(totalItems)
                        } else if (state == ViewPager.SCROLL_STATE_DRAGGING && lastState == ViewPager.SCROLL_STATE_IDLE) {
                            cancelAutoscroll()
                        }

                        lastState = state
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {}
                })
                startAutoscroll(totalItems)
            } else {
                resetAdapter()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the non-daemon timer thread so nothing is posted after detach.
        cancelAutoscroll()
    }

    companion object {}

}

/*
 * Reacts to ViewPager2 page changes for the counter pages shown by CountersAdapter. While the user
 * scrolls, it fades in the value and icon, or the title, of the page after the current one, based
 * on how many pixels the scroll has moved. When a page is selected, it sends a swipe analytics
 * event once per new position. It also reports a selected threshold page's exceeded flag through
 * updateLabelCallback. Both callbacks reach page views through the pager's first child, its
 * internal RecyclerView, and they log and swallow any exception.
 */
package it.vodafone.my190.counters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.counters.view.PassionsView
import it.vodafone.my190.counters.view.ThresholdView
import it.vodafone.my190.tealium.TealiumTracker

class CountersPageChangeCallback(
    private val context: Context,
    private var chartModelName: String?,
    private var countersAdapter: CountersAdapter?,
    private val bubblePageIndicator: BubblePageIndicator,
    private val viewPager: ViewPager2,
    private val updateLabelCallback: (Boolean?) -> Unit,
    private val tealiumTracker: TealiumTracker?
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Starts at -1 so the first selected page is always tracked, while selecting the same position
     * again sends no event.
     */
    private var lastPosition = -1

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        MyVFLog.debug(
            TAG,
            "onPageScrolled() called with: position = $position, positionOffset = $positionOffset, positionOffsetPixels = $positionOffsetPixels"
        )
        try {
            // Index of the page coming into view; nothing happens when it is past the end or when
            // the adapter is null.
            val lastIndex = position + 1

            if (lastIndex < (countersAdapter?.itemCount ?: 0)) {
                val midMargin = context.resources.getDimensionPixelSize(R.dimen.counter_margin)
                val holder =
                    ((viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position + 1))
                val thresholdView = holder?.itemView
                if (thresholdView is ThresholdView) {
                    val binding = (thresholdView as ThresholdView).binding

                    // The lower bound is the room taken by the indicator, icon, value and two
                    // margins, and the upper bound is the pager width. For example, an offset of
                    // 300 with a bound of 200 and a width of 1000 gives alpha 0.125.
                    val progressFraction = computeFraction(
                        positionOffsetPixels,
                        bubblePageIndicator.width +
                                binding.iconImage.width +
                                binding.valueText.width +
                                (2 * midMargin),
                        viewPager.width
                    )
                    binding.valueText.alpha = progressFraction
                    binding.iconImage.alpha = progressFraction

                } else if (thresholdView is PassionsView) {
                    val binding = (thresholdView as PassionsView).binding
                    // Applies the same fade to passions pages, using only the title width and the
                    // margins.
                    val progressFraction = computeFraction(
                        positionOffsetPixels,
                        bubblePageIndicator.width +
                                binding.titleView.width +
                                (2 * midMargin),
                        viewPager.width
                    )
                    binding.titleView.alpha = progressFraction
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, so scrolling carries on.
            MyVFLog.w(TAG, e.message, e)
        }
    }

    // Position of value within [min, max] as a fraction; 1 when the range is empty
    private fun computeFraction(value: Int, min: Int, max: Int): Float =
        (max - min).takeIf { it > 0 }?.let { (value - min).toFloat() / it } ?: 1f

    override fun onPageSelected(position: Int) {
        MyVFLog.debug(TAG, "onPageSelected() called with: position = $position")
        try {
            if (lastPosition != position) {
                tealiumTracker?.trackEvent(
                    "Home",
                    "CounterSwipe",
                    "Home",
                    HashMap<String, String>().apply {
                        this["page.pageInfo.counters"] = "A_$chartModelName"
                    })
                lastPosition = position
            }
            ((viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position))
                ?.itemView?.let {
                    if (it is ThresholdView) {
                        // A missing model or flag counts as exceeded.
                        val exceeded = ((it as ThresholdView)
                            .binding.bindingModel)?.exceeded?.get() ?: true

                        updateLabelCallback(exceeded)
                    }
                }
        } catch (e: Exception) {
            MyVFLog.w(TAG, "ProgressBar animation FAILED", e)
        }
    }

    /**
     * Lets the scroll logic read the item count of a replaced adapter.
     */
    fun setAdapter(countersAdapter: CountersAdapter) {
        this.countersAdapter = countersAdapter
    }

    /**
     * The updated name is used by the next tracked swipe event.
     */
    fun setChartModelName(chartModelName: String?){
        this.chartModelName = chartModelName
    }

    companion object {
        private val TAG = CountersPageChangeCallback::class.java.canonicalName
    }
}

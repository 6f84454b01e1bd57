/*
 * Turns a list of carousel items into ViewPager pages. Each page is inflated from a data-bound
 * layout that shares one HomeViewModel and shows its item's background image. instantiateItem adds
 * the page to the container and returns its root view, which isViewFromObject matches by identity
 * and destroyItem removes. A tap on a page hands the tapped view and the page position to the
 * callback given at construction.
 */
package it.vodafone.my190.banner.happycarousel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import it.vodafone.my190.R
import it.vodafone.my190.banner.happycarousel.data.HappyCarouselsItem
import it.vodafone.my190.databinding.HappyDiscoverItemBinding
import it.vodafone.my190.home.HomeViewModel

/**
 * Pager adapter for the happy discover items
 */
class HappyCarouselPagerAdapter(
    private val items: List<HappyCarouselsItem>,
    private val homeViewModel: HomeViewModel,
    private val callback: (View, Int) -> Unit
) : PagerAdapter() {

    private fun onItemClicked(position: Int, view: View) {
        callback(view, position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object is the root view returned by instantiateItem, so it can be removed as a
        // view.
        container.removeView(`object` as View?)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val binding: HappyDiscoverItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(container.context),
            R.layout.happy_discover_item,
            container,
            false
        )

        binding.setViewModel(homeViewModel)

        if (items.isNotEmpty()) {
            binding.setImageUrl(items[position].backgroundImage)
            // Each listener captures its own position, so it reports the index of the page it was
            // set on.
            binding.root.setOnClickListener { view -> onItemClicked(position, view) }
            container.addView(binding.root)
        }

        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

}

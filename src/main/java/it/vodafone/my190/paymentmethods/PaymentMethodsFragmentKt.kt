/*
 * Extension functions that give a payment methods TabLayout data-bound custom tab views and keep
 * each PaymentMethodsTab's selected LiveData in step with the selected tab. Tealium events are
 * sent for the first two positions. The list passed in is indexed by tab position, so it needs one
 * entry per tab.
 */
@file:JvmName("PaymentMethodsFragmentKt")

package it.vodafone.my190.paymentmethods

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import it.vodafone.my190.databinding.TabPaymentMethodsDetailBinding
import it.vodafone.my190.paymentmethods.pager.PaymentMethodsTab
import it.vodafone.my190.tealium.TealiumTracker

fun TabLayout.addTabListener(
    tabs: List<PaymentMethodsTab>?,
    tealiumTracker: TealiumTracker
) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            setTabSelected(tab, true)
            tab?.apply {
                when (position) {
                    0 -> PaymentMethodsFragment.trackCreditCard(tealiumTracker)
                    1 -> PaymentMethodsFragment.trackCheckingAccount(tealiumTracker)
                 }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            setTabSelected(tab, false)
        }

        // Reselection sends the tracking event again but leaves selected unchanged.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.apply {
                when (position) {
                    0 -> PaymentMethodsFragment.trackCreditCard(tealiumTracker)
                    1 -> PaymentMethodsFragment.trackCheckingAccount(tealiumTracker)
                }
            }
        }

        fun setTabSelected(
            tab: TabLayout.Tab?,
            isSelected: Boolean
        ) {
            tab?.run {
                // A null list is ignored, but a position past the end of a non-null list throws.
                tabs?.get(position)?.apply {
                    selected.value = isSelected
                }
            }
        }
    })
}

fun TabLayout.inflateTabs(
    viewLifecycleOwner: LifecycleOwner,
    resLayoutId: Int,
    tabList: List<PaymentMethodsTab>?
) {
    var index = 0
    // Iterates over the tabs the layout already has, such as those created by setupWithViewPager;
    // a null list binds null to every tab.
    while (index < tabCount) {
        inflateTab(index, viewLifecycleOwner, resLayoutId, tabList?.get(index))
        index++
    }
}

fun TabLayout.inflateTab(
    position: Int,
    viewLifecycleOwner: LifecycleOwner,
    resLayoutId: Int,
    item: PaymentMethodsTab?
) {
    getTabAt(position)?.run {
        // The parent is passed only to resolve layout params; the view is attached by assigning it
        // as customView, and a missing tab is skipped.
        val binding =
            DataBindingUtil.inflate<TabPaymentMethodsDetailBinding>(
                LayoutInflater.from(this@inflateTab.context),
                resLayoutId, this@inflateTab, false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setTab(item)
        customView = binding.root
    }
}

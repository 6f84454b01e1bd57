/*
 * Hosts the products and services tabs. onCreateView inflates the binding and attaches the
 * fragment-scoped view model, and onViewCreated sends a page-view event and bolds the first tab. A
 * tab listener added in onActivityCreated records analytics, updates typefaces and forwards
 * positions to the view model's callbacks. onDestroyView drops the pager adapter and the listener.
 * The binding set in onCreateView must exist before any later callback runs.
 */
package com.lorrania.mva10.framework.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.lorrania.foundation.localization.VFGContentManager
import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.dashboard.vo.trackEvent as trackDashboardEvent
import com.lorrania.mva10.framework.databinding.FragmentProductsAndServicesBinding
import com.lorrania.mva10.framework.extensions.setTabTypeface
import com.lorrania.mva10.framework.utils.trackEvent

open class ProductsAndServicesFragment : Fragment() {
    private lateinit var binding: FragmentProductsAndServicesBinding
    /**
     * Created on first use and scoped to this fragment, so it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ProductsAndServicesViewModel::class.java)
    }

    private val onTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.setTabTypeface(true)
                trackDashboardEvent(
                    VFGContentManager.getValueById(R.string.analytics_framework_event_title_ui_interaction),
                    viewModel.buildTabAnalytics(tab?.text?.toString()) as HashMap<String, Any?>
                )
                // A null tab reports position 0, and nothing is forwarded when the view model has
                // no callbacks.
                viewModel.tabCallbacks?.onTabSelected(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.setTabTypeface(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackEvent(
            VFGContentManager.getValueById(R.string.analytics_framework_page_view_key),
            viewModel.pageAnalytics
        )
        // The listener is not attached yet at this point, since onActivityCreated runs afterwards,
        // so the first tab's bold typeface is set directly.
        binding.tabLayout.getTabAt(0)?.let {
            it.setTabTypeface(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Added once per view and removed in onDestroyView, so the single lazily created listener
        // is never registered twice on one TabLayout.
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductsAndServicesBinding.inflate(inflater, container, false)
        // Using the view lifecycle lets LiveData bindings stop when the view is destroyed, even
        // while the fragment itself remains.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter lets the pager release its pages before the view is dropped.
        binding.viewPager.adapter = null
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
    }
}

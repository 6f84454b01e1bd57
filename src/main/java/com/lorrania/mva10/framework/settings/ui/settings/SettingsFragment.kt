/*
 * Shows the settings screen by inflating FragmentSettingsBinding and wiring it to a
 * SettingsViewModel, then sends a page-view analytics event once the view exists.
 */
package com.lorrania.mva10.framework.settings.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lorrania.foundation.localization.VFGContentManager
import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.databinding.FragmentSettingsBinding
import com.lorrania.mva10.framework.utils.trackEvent

/***
 * Default settings page for the app.
 */
@Deprecated("This class is deprecated.")
class SettingsFragment : Fragment() {

    /**
     * Null until onCreateView runs, then holds the binding of the latest inflated view.
     */
    private var binding: FragmentSettingsBinding? = null

    /**
     * Lazy, so the view model is first fetched in onCreateView and the same instance is kept
     * across configuration changes by the fragment's ViewModelStore.
     */
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this).get(SettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false).also {
            // viewLifecycleOwner makes observable bindings in the layout follow the view's
            // lifecycle, not the fragment's.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // track event
        trackEvent(VFGContentManager.getValueById(R.string.analytics_framework_page_view_key), hashMapOf())
    }

}

/*
 * Shows a settings screen data-bound to a SettingsViewModel and reports a page-view analytics
 * event. onCreateView inflates the binding and hands it the view model, onViewCreated tracks the
 * event, and the other overrides give BaseFragment the layout id, empty tracking category and
 * action, and a localized title.
 */
package it.vodafone.my190.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorrania.foundation.localization.VFGContentManager
import com.lorrania.mva10.framework.utils.trackEvent
import it.vodafone.my190.R
import it.vodafone.my190.base.BaseFragment
import it.vodafone.my190.databinding.FragmentSettingsBinding

class SettingsFragment() : BaseFragment() {

    private val viewModel by viewModels<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Using the view's lifecycle rather than the fragment's stops bound LiveData observation
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event name is looked up by resource id and sent with no parameters.
        trackEvent(VFGContentManager.getValueById(R.string.analytics_framework_page_view_key),
            hashMapOf())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun getTrackingCategory(): String {
        return ""
    }

    override fun getTrackingAction(): String {
        return ""
    }

    override fun getTitle(): String {
        return stringProvider.getString(R.string.settings_system_settings_title)
    }
}

/*
 * Shows the eSIM uninstallation instructions for one platform as a Compose screen and reports
 * analytics for it. newInstance copies a deep link's selected_os query parameter into the fragment
 * arguments. Both the view model, through its assisted factory, and the tracking category and
 * action are derived from that argument. Tracking parameters merge the base fragment's map with
 * the view model's data.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.ESimManageUnInstallationViewModel
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.views.ESimManageUnInstallationScreen

/**
 * Disinstallation Instructions page fragment, uses viewModel
 * ESimManageUnInstallationViewModel
 */
@AndroidEntryPoint
class ESimManageUnInstallationFragment : Hilt_ESimManageUnInstallationFragment() {

    /**
     * The factory receives the selected_os argument, or an empty string when the arguments or the
     * key are absent, so the view model never gets null.
     */
    private val viewModel: ESimManageUnInstallationViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<ESimManageUnInstallationViewModel.Factory> { factory ->
            factory.create(arguments?.getString("selected_os") ?: "")
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen takes its state from this fragment-scoped view model, created lazily
                // on first access here.
                ESimManageUnInstallationScreen(viewModel = viewModel)
            }
        }
    }

    override fun getTrackingParams(): HashMap<String, String> {
        val trackingMap = (super.getTrackingParams() as HashMap<String, String>)
        // putAll overwrites existing keys, so on a clash the view model's value replaces the base
        // fragment's.
        trackingMap.putAll(viewModel.getTrackingData())
        return trackingMap
    }

    override fun getLayoutId(): Int = -1

    companion object {
        private val className = ESimManageUnInstallationFragment::class.simpleName

        @JvmStatic
        fun newInstance(deepLink: DeepLink): ESimManageUnInstallationFragment {
            return ESimManageUnInstallationFragment().apply {
                arguments = Bundle().apply {
                    // A link without selected_os stores null, giving the view model an empty
                    // string and empty tracking names. Example: selected_os=IOS yields the iOS
                    // names, while "ios" fails the case-sensitive valueOf and maps to null.
                    putString("selected_os", Uri.parse(deepLink.originalAnchor).getQueryParameter("selected_os"))
                }
            }
        }
    }

    override fun getTrackingCategory(): String = createPageTrackingName()

    override fun getTrackingAction(): String = createStateTrackingName()

    /**
     * A selected_os value that is not a PlatformOption name maps to null, as does a missing
     * argument; both yield an empty tracking name.
     */
    private fun createPageTrackingName() = when (arguments?.getString("selected_os")?.let { runCatching { PlatformOption.valueOf(it) }.getOrNull() }) {
        PlatformOption.IOS -> {
            TrackerConstants.Page.create("eSIM:Disinstallazione:iOS")
        }
        PlatformOption.ANDROID_HUAWEI -> {
            TrackerConstants.Page.create("eSIM:Disinstallazione:Android")
        }
        null -> ""
    }

    /**
     * Mirrors the page mapping but builds the action with the State constant.
     */
    private fun createStateTrackingName() = when (arguments?.getString("selected_os")?.let { runCatching { PlatformOption.valueOf(it) }.getOrNull() }) {
        PlatformOption.IOS -> {
            TrackerConstants.State.create("eSIM:Disinstallazione:iOS")
        }
        PlatformOption.ANDROID_HUAWEI -> {
            TrackerConstants.State.create("eSIM:Disinstallazione:Android")
        }
        null -> ""
    }
}

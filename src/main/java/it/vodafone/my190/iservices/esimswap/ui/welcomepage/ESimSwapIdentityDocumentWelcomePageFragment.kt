/*
 * Shows the eSIM swap identity-document welcome screen as a Compose view inside a fragment.
 * newInstance turns the deep link into arguments, which the view model factory and onCreateView
 * read back. When back behaviour is disabled, onError runs when the view is created and again
 * whenever the fragment is unhidden, which turns off swipe-back and clears the loading state.
 * Tracking adds the view model's tagging data to the base parameters.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage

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
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapIdentityDocumentWelcomePageViewModel
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.views.ESimSwapWelcomePage
import it.vodafone.my190.utils.dismissParentOverlay

@AndroidEntryPoint
class ESimSwapIdentityDocumentWelcomePageFragment : Hilt_ESimSwapIdentityDocumentWelcomePageFragment() {

    companion object {
        private val TAG = ESimSwapIdentityDocumentWelcomePageFragment::class.simpleName

        @JvmStatic
        fun newInstance(deepLink: DeepLink): ESimSwapIdentityDocumentWelcomePageFragment {
            return ESimSwapIdentityDocumentWelcomePageFragment().apply {
                arguments = Bundle().apply {
                    // A missing query parameter yields false; under Android's Uri rules, any value
                    // other than "false" or "0" reads as true.
                    val uri = Uri.parse(deepLink.label)
                    putBoolean("show_wifi_alert", uri.getBooleanQueryParameter("show_wifi_alert", false))
                    putString("sim", deepLink.lineId)
                    putBoolean("disable_back_behaviour", uri.getBooleanQueryParameter("disable_back_behaviour", false))
                }
            }
        }
    }

    /**
     * The assisted factory gets the Wi-Fi flag and the line id, which becomes an empty string when
     * the arguments are absent.
     */
    private val viewModel: ESimSwapIdentityDocumentWelcomePageViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ESimSwapIdentityDocumentWelcomePageViewModel.Factory> { factory ->
                factory.create(
                    arguments?.getBoolean("show_wifi_alert") ?: false,
                    arguments?.getString("sim") ?: ""
                )
            }
        }
    )

    private var disableBackBehaviour: Boolean = false

    /**
     * Starts true and is only ever set false, by onError; nothing shown resets it.
     */
    private var backEnabled: Boolean = true

    /**
     * No layout resource is used, because onCreateView builds the view in code.
     */
    override fun getLayoutId(): Int = -1

    override fun isSwipeEnabled(): Boolean = backEnabled

    private fun close() {
        dismissParentOverlay()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            disableBackBehaviour = arguments?.getBoolean("disable_back_behaviour") ?: false
            if (disableBackBehaviour)
                onError()
            setContent {
                // close and onError are passed to the page as callbacks.
                ESimSwapWelcomePage(viewModel, ::close, ::onError)
            }
        }
    }

    // Disables back navigation and hides the loading state
    fun onError() {
        backEnabled = false
        postLoading(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, the disabled-back state is applied once more.
        if (!hidden) {
            if (disableBackBehaviour) {
                onError()
            }
        }
    }

    override fun getTrackingParams() =
        super.getTrackingParams().apply {
            putAll(viewModel.getTaggingData())
        }

    /**
     * The category and the action share the same "eSIM:Doc" label.
     */
    override fun getTrackingCategory() = TrackerConstants.Page.create("eSIM:Doc")
    override fun getTrackingAction() = TrackerConstants.State.create("eSIM:Doc")
}

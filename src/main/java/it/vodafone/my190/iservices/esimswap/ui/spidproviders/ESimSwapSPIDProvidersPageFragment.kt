/*
 * Shows the eSIM swap SPID providers page as a Compose screen inside a Hilt-injected fragment. The
 * composable gets the fragment's view model and a click callback; a primary button press records a
 * tracking event through the view model, then calls triggerBack on liveEventManager.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersViewModel
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.views.ESimSwapSPIDProvidersPage

@AndroidEntryPoint
class ESimSwapSPIDProvidersPageFragment : Hilt_ESimSwapSPIDProvidersPageFragment() {


    /**
     * Created lazily on first access and scoped to this fragment, so one instance outlives
     * configuration changes while the fragment lives.
     */
    private val viewModel: ESimSwapSPIDProvidersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // A new ComposeView is built each time the view is created, and requireContext throws if
        // the fragment is not attached.
        setContent {
            ESimSwapSPIDProvidersPage(
                viewModel = viewModel,
                onPrimaryButtonClick = ::onPrimaryButtonClick
            )
        }
    }

    private fun onPrimaryButtonClick(buttonText: String) {
        // The click is tracked before the page goes back.
        viewModel.trackButtonClick(buttonText)
        liveEventManager.triggerBack()
    }

    companion object {
        private val tag: String? = ESimSwapSPIDProvidersPageFragment::class.simpleName

        /**
         * Lets Java callers use newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance(): ESimSwapSPIDProvidersPageFragment = ESimSwapSPIDProvidersPageFragment()
    }

    // The content is built with Compose, so there is no layout resource.
    override fun getLayoutId(): Int = -1

    override fun getTrackingCategory(): String = TrackerConstants.Page.create("")

    override fun getTrackingAction(): String = TrackerConstants.State.create("")
}

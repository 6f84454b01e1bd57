/*
 * Shows the eSIM junction page as a Compose screen inside a fragment and supplies its page name
 * and tracking parameters. The line id from a deep link goes through newInstance into the "sim"
 * argument and then into the view model's assisted factory. Missing arguments reach the factory as
 * an empty string. The Compose page reports errors back through onError, which turns off swiping.
 * Its error button dismisses the parent overlay.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.ESimSwapJunctionPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.views.ESimSwapJunctionPage
import it.vodafone.my190.utils.dismissParentOverlay

@AndroidEntryPoint
class ESimSwapJunctionPageFragment : Hilt_ESimSwapJunctionPageFragment() {

    /**
     * Starts true and only onError changes it, so swiping is allowed only until the first error.
     */
    private var isInitialLoad = true

    // The SIM passed in the arguments is handed to the assisted view model factory
    private val viewModel by viewModels<ESimSwapJunctionPageViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ESimSwapJunctionPageViewModel.Factory> { factory ->
                factory.create(arguments?.getString("sim") ?: "")
            }
        }
    )

    override fun getTrackingCategory() = TrackerConstants.Page.create("eSIM:Scegli come attivare")

    override fun getTrackingAction() = TrackerConstants.State.create("eSIM:Scegli come attivare")

    override fun getTrackingParams(): HashMap<String, String> {
        // Assumes the superclass returns a HashMap. The view model's entries are added afterwards,
        // so they overwrite base entries that share a key.
        val params = (super.getTrackingParams() as HashMap<String, String>)
        params.putAll(viewModel.getTrackingData())
        return params
    }

    override fun isSwipeEnabled(): Boolean = isInitialLoad

    /**
     * No layout resource is used; onCreateView builds the view as a ComposeView instead.
     */
    override fun getLayoutId(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            ESimSwapJunctionPage(
                viewModel = viewModel,
                onError = ::onError,
                onErrorButtonClicked = ::close
            )
        }
    }

    fun onError() {
        // Nothing sets this back to true, so swiping stays disabled for the rest of this
        // fragment's life.
        isInitialLoad = false
        postLoading(false)
    }

    private fun close() {
        dismissParentOverlay()
    }

    companion object {
        private val TAG = ESimSwapJunctionPageFragment::class.simpleName

        @JvmStatic
        fun newInstance(deepLink: DeepLink): ESimSwapJunctionPageFragment =
            ESimSwapJunctionPageFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the "sim" key that the view model producer reads;
                    // otherwise the factory receives an empty string.
                    putString("sim", deepLink.lineId)

                }
            }
    }

}

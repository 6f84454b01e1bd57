/*
 * Hosts the eSIM swap summary screen as a Compose view inside a fragment, wiring its cancel and
 * success buttons to overlay dismissal and click tracking. From onCreate it collects the page view
 * model's UI state, and each Success state sets the refresh flag on the activity-scoped shared
 * view model so the SIM tab reloads its info. Tracking params merge the page view model's tracking
 * data into the base set.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.ESimSwapSummaryPageUiState
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSummaryPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.SummaryPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.summarypage.views.ESimSwapSummaryPage
import it.vodafone.my190.iservices.shared.viewmodels.RefreshInfoSimTabSharedViewModel
import it.vodafone.my190.utils.dismissParentOverlay
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class ESimSwapSummaryPageFragment : Hilt_ESimSwapSummaryPageFragment(){

    /**
     * Open and protected so a subclass can supply another SummaryPageViewModel; by default it is
     * the fragment-scoped ESimSwapSummaryPageViewModel.
     */
    protected open val pageViewModel: SummaryPageViewModel by viewModels<ESimSwapSummaryPageViewModel>()
    /**
     * Activity-scoped, so the refresh flag set here reaches other fragments of the same activity
     * that share this instance.
     */
    private val sharedViewModel by activityViewModels<RefreshInfoSimTabSharedViewModel>()

    companion object {
        private val TAG = ESimSwapSummaryPageFragment::class.simpleName

        @JvmStatic
        fun newInstance() = ESimSwapSummaryPageFragment()
    }

    /**
     * The view is built in onCreateView as a ComposeView, so no layout id is given.
     */
    override fun getLayoutId() = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                ESimSwapSummaryPage(
                    viewModel = pageViewModel,
                    onCancelButtonClicked = ::onCancelClicked,
                    onSuccessStateButtonClicked = ::onSuccessStateButtonClicked
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED, even before a view exists,
            // and is cancelled on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                pageViewModel.uiState.collect {
                    when (it) {
                        is ESimSwapSummaryPageUiState.Success -> {
                            // Ask the SIM tab to refresh its info once the swap succeeded
                            sharedViewModel.setRefreshing(true)

                        }
                        else -> Unit
                    }
                }
            }
        }

    }

    private fun onCancelClicked() {
        dismissParentOverlay()
    }

    private fun onSuccessStateButtonClicked(buttonText: String) {
        // The overlay is dismissed before the click is tracked with the tapped button's text.
        dismissParentOverlay()
        pageViewModel.trackButtonClick(buttonText)
    }
    /**
     * putAll overwrites base entries whose keys also appear in the view model's tracking data.
     */
    override fun getTrackingParams() = super.getTrackingParams().apply {
        putAll(pageViewModel.trackingData)
    }
    /**
     * Category and action share the same screen label.
     */
    override fun getTrackingCategory() = TrackerConstants.Page.create("eSIM:Riepilogo Dati")

    override fun getTrackingAction() = TrackerConstants.State.create("eSIM:Riepilogo Dati")
}

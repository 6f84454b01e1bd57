/*
 * Hosts the eSIM swap start-flow screen as a Compose page in a Hilt fragment. newInstance stores
 * the chosen MSISDN in the arguments bundle. onCreateView passes that MSISDN to the view model
 * before asking it to update its UI state, then renders ESimSwapStartFlowPage with the same view
 * model. The tracking overrides supply the page and state names. The tracking params merge the
 * base class map with the view model's tagging data.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.ESimSwapStartFlowViewModel
import it.vodafone.my190.iservices.esimswap.ui.startflow.views.ESimSwapStartFlowPage

@AndroidEntryPoint
class ESimSwapStartFlowPageFragment : Hilt_ESimSwapStartFlowPageFragment() {
    private val viewModel: ESimSwapStartFlowViewModel by viewModels()

    private fun readMsisdnArgument() {
        arguments?.getString(SELECTED_MSISDN_KEY)?.let {
            viewModel.setMsisdn(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val view =
            ComposeView(requireContext())
        // The MSISDN must reach the view model before updateUiState, so the first state reflects
        // the selected number.
        readMsisdnArgument()
        viewModel.updateUiState()
        view.setContent { ESimSwapStartFlowPage(viewModel) }
        return view
    }

    companion object {
        private const val SELECTED_MSISDN_KEY = "SELECTED_MSISDN_KEY"
        private val TAG = ESimSwapStartFlowPageFragment::class.simpleName

        @JvmStatic
        fun newInstance(selectedMsisdn: String?): ESimSwapStartFlowPageFragment {
            return ESimSwapStartFlowPageFragment().apply {
                this.arguments = Bundle().apply {
                    // A null MSISDN is stored as null, so readMsisdnArgument later skips
                    // setMsisdn.
                    putString(SELECTED_MSISDN_KEY, selectedMsisdn)
                }
            }
        }
    }

    /**
     * The screen is built in code as a ComposeView in onCreateView, so no layout resource is
     * returned here.
     */
    override fun getLayoutId() = -1

    override fun getTrackingCategory() =
        TrackerConstants.Page.join("eSIM:Richiedi codice conferma")

    override fun getTrackingAction() =
        TrackerConstants.State.join("eSIM:Richiedi codice conferma")

    /**
     * putAll lets the view model's entries replace base entries that share a key.
     */
    override fun getTrackingParams(): HashMap<String, String> =
        (super.getTrackingParams() as HashMap<String, String>).apply {
            putAll(viewModel.getTaggingData())
        }
}

/*
 * Hosts the eSIM swap fiscal-code welcome page in a ComposeView that renders ESimSwapWelcomePage
 * with a Hilt-injected view model. Its tracking overrides extend the base page's analytics data
 * with tagging values from that view model.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapFiscalWelcomePageViewModel
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.views.ESimSwapWelcomePage

@AndroidEntryPoint
class ESimSwapFiscalCodeWelcomePageFragment : Hilt_ESimSwapFiscalCodeWelcomePageFragment() {
    /**
     * viewModels() scopes the instance to this fragment and creates it lazily, on first use inside
     * setContent.
     */
    private val viewModel: ESimSwapFiscalWelcomePageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                ESimSwapWelcomePage(
                    viewModel = viewModel,
                )
            }
        }

    /**
     * The base map is cast and filled in place; putAll lets view-model tags replace base entries
     * that have the same key.
     */
    override fun getTrackingParams(): java.util.HashMap<String, String> = (super.getTrackingParams() as HashMap<String, String>).apply {
        putAll(viewModel.getTaggingParams())
    }

    companion object {
        private val TAG = ESimSwapFiscalCodeWelcomePageFragment::class.simpleName

        @JvmStatic
        fun newInstance(): ESimSwapFiscalCodeWelcomePageFragment = ESimSwapFiscalCodeWelcomePageFragment()
    }

    /**
     * Category and action use the same page label, passed through Page.create and State.create
     * respectively.
     */
    override fun getTrackingCategory(): String = TrackerConstants.Page.create("eSIM:Doc:Codice Fiscale")

    override fun getTrackingAction(): String = TrackerConstants.State.create("eSIM:Doc:Codice Fiscale")

    override fun getLayoutId(): Int = -1

}

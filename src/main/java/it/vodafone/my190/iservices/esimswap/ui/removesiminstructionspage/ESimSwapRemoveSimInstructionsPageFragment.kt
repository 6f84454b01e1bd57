/*
 * Hosts the remove-old-SIM instructions screen as a Hilt-injected fragment that renders a Compose
 * page instead of an XML layout. Its fragment-scoped view model feeds both the composable page and
 * the extra tracking parameters, while fixed category and action strings label the screen for
 * tracking.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.base.BaseFragment
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.ESimSwapRemoveSimInstructionsPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.views.ESimSwapRemoveSimInstructionsPage

@AndroidEntryPoint
class ESimSwapRemoveSimInstructionsPageFragment : Hilt_ESimSwapRemoveSimInstructionsPageFragment() {

    companion object {
        private val TAG = ESimSwapRemoveSimInstructionsPageFragment::class.simpleName

        @JvmStatic
        fun newInstance(): ESimSwapRemoveSimInstructionsPageFragment = ESimSwapRemoveSimInstructionsPageFragment()
    }

    private val viewModel by viewModels<ESimSwapRemoveSimInstructionsPageViewModel>()

    /**
     * The view comes from onCreateView below, not from a layout resource.
     */
    override fun getLayoutId(): Int = -1

    override fun getTrackingCategory(): String = TrackerConstants.Page.create("eSIM:Vecchia SIM")

    override fun getTrackingAction(): String = TrackerConstants.State.create("eSIM:Vecchia SIM")

    /**
     * Starts from the parent's params cast to HashMap and adds the view model's tagging entries,
     * which replace any parent entries that share a key.
     */
    override fun getTrackingParams(): HashMap<String, String> =
        (super.getTrackingParams() as HashMap<String, String>).apply {
            this.putAll(viewModel.taggingMap)
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            ESimSwapRemoveSimInstructionsPage(viewModel = viewModel)
        }
    }
}

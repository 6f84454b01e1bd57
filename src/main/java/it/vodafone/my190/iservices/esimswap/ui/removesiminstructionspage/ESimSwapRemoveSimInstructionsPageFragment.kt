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
class ESimSwapRemoveSimInstructionsPageFragment : BaseFragment() {

    companion object {
        private val TAG = ESimSwapRemoveSimInstructionsPageFragment::class.simpleName

        @JvmStatic
        fun newInstance(): ESimSwapRemoveSimInstructionsPageFragment = ESimSwapRemoveSimInstructionsPageFragment()
    }

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    private val viewModel by viewModels<ESimSwapRemoveSimInstructionsPageViewModel>()

    /**
     * There is no layout resource because onCreateView builds a ComposeView instead.
     */
    override val layoutId: Int get() = -1

    override val trackingCategory: String get() = TrackerConstants.Page.create("eSIM:Vecchia SIM")

    override val trackingAction: String get() = TrackerConstants.State.create("eSIM:Vecchia SIM")

    /**
     * Built again on every read. The view model's tagging entries are added after the base params,
     * so they win on duplicate keys.
     */
    override val trackingParams: HashMap<String, String>
        get() = super.trackingParams.apply {
            this.putAll(viewModel.getTaggingMap())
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

/*
 * Hosts the number-selection step of multi-factor authentication as a Compose screen inside a
 * parent fragment. newInstance stores the step name in the arguments, and onCreate reads it back
 * and hands it, with the parent's login flag, to this screen's view model. onCreateView records
 * the screen view and then renders the screen with both view models.
 */
package it.vodafone.my190.multifactorauth.ui.numberselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel

@AndroidEntryPoint
class MFANumberSelectionFragment : Hilt_MFANumberSelectionFragment() {

    private val viewModel: MFANumberSelectionViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so both share one instance; requireParentFragment throws if
     * this fragment is not a child fragment.
     */
    private val navigationViewModel: MFANavigationViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the step is never shown; a name that is not an MFAStep makes valueOf
        // throw IllegalArgumentException.
        arguments?.getString("mfa_step")?.let {
            viewModel.showStep(MFAStep.valueOf(it), navigationViewModel.isLoginWithMFA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view's lifecycle owner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Runs each time the view is created, for example again after a return from the back
            // stack.
            viewModel.trackScreen(navigationViewModel.isLoginWithMFA)

            setContent {
                MFANumberSelectionScreen(viewModel, navigationViewModel)
            }
        }
    }

    companion object {

        private val TAG: String? = MFANumberSelectionFragment::class.simpleName

        fun getTag(): String? {
            return TAG
        }

        fun newInstance(mfaStep: MFAStep): MFANumberSelectionFragment {
            return MFANumberSelectionFragment().apply {
                arguments = Bundle().apply {
                    putString("mfa_step", mfaStep.name)
                }
            }
        }
    }
}

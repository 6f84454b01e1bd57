/*
 * Shows an information screen, built with Compose inside a fragment, and links its own view model
 * to a navigation view model owned by the parent fragment. The info view model is built in
 * onCreateView from the parent's login flag, so it must exist before onViewCreated tracks the
 * screen. Each screen action is tracked, then dispatched for navigation.
 */
package it.vodafone.my190.multifactorauth.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel
import javax.inject.Inject

@AndroidEntryPoint
class MFAInfoFragment : Hilt_MFAInfoFragment() {

    @Inject
    lateinit var infoViewModelFactory: MFAInfoViewModelFactory.AssistedFactory

    private lateinit var infoViewModel: MFAInfoViewModel

    /**
     * Scoped to the parent fragment, so fragments under that parent share this instance;
     * requireParentFragment throws when there is no parent.
     */
    private val navigationViewModel: MFANavigationViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The factory lambda runs only when no stored instance exists, so the login flag is read
        // once, at first creation.
        infoViewModel = viewModels<MFAInfoViewModel> {
            infoViewModelFactory.create(navigationViewModel.isLoginWithMFA)
        }.value
        return ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the lifecycle of the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MFAInfoScreen(infoViewModel.uiState) { navigationAction, trackingAction ->
                    infoViewModel.trackAction(trackingAction)
                    navigationViewModel.dispatch(navigationAction)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        infoViewModel.trackScreen()
    }

    companion object {
        private val TAG = MFAInfoFragment::class.simpleName

        fun newInstance() = MFAInfoFragment()
    }
}

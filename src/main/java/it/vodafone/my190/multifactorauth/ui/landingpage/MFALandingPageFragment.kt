/*
 * Hosts the MFA landing page as a Compose screen inside a parent fragment that owns the navigation
 * flow. On view creation it logs a page view using the parent's login-with-MFA flag, then renders
 * the screen with its own view model and the parent-scoped navigation view model.
 */
package it.vodafone.my190.multifactorauth.ui.landingpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel

@AndroidEntryPoint
class MFALandingPageFragment : Hilt_MFALandingPageFragment() {

    val viewModel by viewModels<MFALandingPageViewModel>()

    // Shared with the parent fragment hosting the MFA navigation flow
    private val navigationViewModel by viewModels<MFANavigationViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view's lifecycle, so the composition is torn down with the
        // fragment's view rather than the fragment itself.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // Runs on every view creation, so coming back from the back stack logs another page view.
        viewModel.trackPageView(navigationViewModel.isLoginWithMFA)
        setContent {
            MFALandingPageScreen(
                viewModel = viewModel,
                navigationViewModel = navigationViewModel
            )
        }
    }

    companion object {

        private val TAG = MFALandingPageFragment::class.simpleName

        fun create() = MFALandingPageFragment()
    }
}

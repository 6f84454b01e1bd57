/*
 * Shows the manual-entry step of two-factor setup as a Compose screen, passing it a navigation
 * view model shared with the parent fragment and its own tracking view model.
 */
package it.vodafone.my190.multifactorauth.ui.insertmanually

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
class MFAInsertManuallyFragment : Hilt_MFAInsertManuallyFragment() {

    /**
     * Owned by the parent fragment so sibling screens share navigation state;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val navigationViewModel: MFANavigationViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val insertViewModel: MFAInsertManuallyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view is detached from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { MFAInsertManuallyScreen(navigationViewModel, insertViewModel) }
    }

    companion object {
        private val TAG = MFAInsertManuallyFragment::class.simpleName
        fun newInstance(): MFAInsertManuallyFragment = MFAInsertManuallyFragment()
    }
}

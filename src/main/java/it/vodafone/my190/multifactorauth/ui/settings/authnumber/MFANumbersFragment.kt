/*
 * Shows the two-factor settings screen as a Compose view, reports page and click events to the
 * tracker, and starts the multi-factor flow to add a number or change the default one. The screen
 * reads its state from MFANumbersViewModel. Each button first tracks an event, then passes an
 * operation to mfaManager with a callback that calls loadNumbers, so the list can pick up changes
 * made in the flow.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.R
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager
import javax.inject.Inject

@AndroidEntryPoint
class MFANumbersFragment : Hilt_MFANumbersFragment() {

    private val viewModel: MFANumbersViewModel by viewModels()

    @Inject
    lateinit var mfaManager: MFAManager

    /**
     * Returns -1 because onCreateView builds the view in code instead of inflating a layout
     * resource.
     */
    override fun getLayoutId() = -1

    override fun getTitle(): String {
        return getString(R.string.settings_menu_settings_title)
    }

    override fun getTrackingCategory(): String {
        return "Settings"
    }

    override fun getTrackingAction(): String {
        return "2FA:Settings"
    }

    override fun getTrackingParams(): HashMap<String, String> {
        // The cast throws ClassCastException if the parent returns another Map type; apply adds
        // these keys to that same map, overwriting any that share a name.
        @Suppress("UNCHECKED_CAST")
        return (super.getTrackingParams() as HashMap<String, String>).apply {
            put("page.attributes.journeyName", "2FA")
            put("page.attributes.journeyType", "Journey")
            put("primaryCategory", "Consumer")
            put("page.category.subCategory1", "Settings")
            put("page.category.subCategory2", "2FA")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not on window
            // detach, so a view rebuilt from the back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MFANumbersScreen(
                    uiState = viewModel.uiState,
                    onAddNewNumberClick = {
                        trackTealiumEvent("Add number")
                        openMFAFlow(MFAOperation.ADD_NUMBER)
                    },
                    onChangeDefaultNumberClick = {
                        trackTealiumEvent("Modifica")
                        openMFAFlow(MFAOperation.UPDATE_MAIN_NUMBER)
                    }
                )
            }
        }
    }

    private fun trackTealiumEvent(event: String) {
        // The page name is the same literal that getTrackingAction returns.
        tealiumTracker.trackActionWithPage(event, getTrackingCategory(), "2FA:Settings")
    }

    private fun openMFAFlow(startFrom: MFAOperation) {
        // Reload the numbers once the MFA flow is done
        mfaManager.launchFlow(startFrom, {
            viewModel.loadNumbers()
        })
    }
}

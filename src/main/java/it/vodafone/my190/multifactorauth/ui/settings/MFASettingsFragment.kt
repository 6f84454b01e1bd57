/*
 * Hosts the 2FA settings screen as a Compose view inside a fragment and wires the screen's action
 * to the MFA flow. When MFASettingsScreen invokes its callback, the fragment first records a page
 * view. It then asks the injected MFAManager to start a PROTECTED operation, passing the deep-link
 * launcher both as a named argument and, wrapped, in the trailing callback. The view model is
 * scoped to this fragment through viewModels().
 */
package it.vodafone.my190.multifactorauth.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager

@AndroidEntryPoint
class MFASettingsFragment :
    Hilt_MFASettingsFragment() {

    private val viewModel: MFASettingsViewModel by viewModels()

    @Inject
    lateinit var mfaManager: MFAManager

    override fun getLayoutId(): Int = -1

    /**
     * Category and action hold the same value, and trackScreen sends them as the page and the
     * state.
     */
    override fun getTrackingCategory(): String = "Impostazioni:2FA"

    override fun getTrackingAction(): String = "Impostazioni:2FA"

    override fun getTitle(): String = stringProvider.getString(R.string.settings_menu_settings_page_title)

    val toolbarIcon: Int
        get() = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())

        view.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MFASettingsScreen(viewModel.uiState) {
                    trackScreen()
                    // nativeId is read when the lambda runs, not when it is built. The deep
                    // link opens with overlayType=full.
                    val actionLaunchTargetAnchor: () -> Unit = {
                        deepLinkExecutor.execute(
                            buildUri(viewModel.uiState.nativeId, mapOf("overlayType" to "full"))
                        )
                    }

                    mfaManager.launchFlow(
                        MFAOperation.PROTECTED,
                        actionLaunchTargetAnchor = actionLaunchTargetAnchor
                    ) {
                        (requireActivity() as MainActivity).launchTargetAnchor(actionLaunchTargetAnchor)
                    }
                }
            }
        }
        return view
    }

    private fun trackScreen() {
        tealiumTracker.trackPage(page = trackingCategory, state = trackingAction)
    }
}

/*
 * Shows the enrichment step inside a QuickActionDialog and reacts to OTP and login signals. When
 * the OTP step succeeds, it opens the home SIM deep link with no overlay and then dismisses the
 * parent dialog. When the view model's loginNavigationState emits a non-null value, it dismisses
 * the dialog and, with ID login enabled, switches the main presenter to the login junction page.
 * With ID login enabled, the activity's loading flag is raised in onCreate and lowered by the
 * dialog's dismiss listener set in onViewCreated.
 */
package it.vodafone.my190.enrichment.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import com.lorrania.foundation.ui.quickaction.QuickActionDismissState
import com.lorrania.foundation.ui.quickaction.setOnDismissListener
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.authentication.view.AuthUIHelper
import it.vodafone.my190.authentication.view.AuthUIHelperOwner
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.features.isIdLoginEnabled
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.main.MainUIState
import it.vodafone.my190.otp.view.OtpUiState
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnrichmentPlusFragment : Hilt_EnrichmentPlusFragment() {

    override val viewModel: EnrichmentPlusViewModel by viewModels()

    /**
     * Only a Success state acts, navigating first and then dismissing; every other OTP state is
     * ignored.
     */
    override val otpCallback: (OtpUiState) -> Unit = { it: OtpUiState ->
        if (it is OtpUiState.Success) {
            deepLinkExecutor
                .execute(
                    buildUri(
                        nativeId = AnchorURIManager.NativeId.HOME_SIM,
                        params = mapOf("overlayType" to "none"),
                    ),
                )
            this.onDismissRequested()
        }
    }

    @Inject
    lateinit var authUIHelper: AuthUIHelper

    @Inject
    lateinit var deepLinkExecutor: DeepLinkExecutor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The owner is null when the host activity does not implement AuthUIHelperOwner.
        authUIHelper.owner = activity as? AuthUIHelperOwner
        viewModel.trackPageView()
        // The loading flag set here is cleared only by the dismiss listener installed in
        // onViewCreated under the same feature check.
        if (isIdLoginEnabled()) {
            (requireActivity() as? MainActivity)?.presenter?.loadingVisible?.value = true
        }
        lifecycleScope.launch {
            // The collection starts in onCreate, before any view exists, so it is bound to the
            // fragment lifecycle rather than the view lifecycle, and it stops when the fragment is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loginNavigationState.collect {
                    if (it != null) {
                        dismissAndOpenLoginJunction()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isIdLoginEnabled()) {
            (parentFragment as? QuickActionDialog)?.apply {
                this.setOnDismissListener {
                    (this.requireActivity() as? MainActivity)?.presenter?.loadingVisible?.value = false
                    // Only a dismissal by the user leads to the login junction page
                    when (it) {
                        // A dismissal from onDismissRequested falls to the else branch, so
                        // dismissAndOpenLoginJunction opens the junction page itself and it is not
                        // opened a second time here.
                        QuickActionDismissState.ON_BACK_PRESSED,
                        QuickActionDismissState.ON_DIALOG_DRAGGED_TO_DISMISS,
                        QuickActionDismissState.ON_OUTSIDE_CLICKED,
                        -> {
                            openLoginJunctionPage()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The dialog is dismissed first; with ID login disabled, dismissal is the only effect.
     */
    private fun dismissAndOpenLoginJunction() {
        this.onDismissRequested()
        if (isIdLoginEnabled()) {
            this.openLoginJunctionPage()
        }
    }

    private fun openLoginJunctionPage() {
        (requireActivity() as? MainActivity)?.presenter?.update(MainUIState.IdLoginJunctionPage)
    }

    /**
     * Nothing happens when the parent fragment is not a QuickActionDialog.
     */
    private fun onDismissRequested() {
        (parentFragment as? QuickActionDialog)?.dismiss()
    }
}

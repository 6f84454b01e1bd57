/*
 * Base fragment for OTP screens that binds the injected AuthUIHelper to its host activity and
 * reacts to the view model's authentication state for as long as the fragment exists. Success
 * sends a MainActivity host to the home screen, errors go to the helper with their code and
 * message, and any other state is only logged.
 */
package it.vodafone.my190.presentation.otp

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.MyVFLog
import it.vodafone.my190.authentication.view.AuthUIHelper
import it.vodafone.my190.authentication.view.AuthUIHelperOwner
import it.vodafone.my190.authentication.view.AuthUIState
import it.vodafone.my190.main.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
abstract class OTPFragmentAbstract : Hilt_OTPFragmentAbstract() {

    /**
     * Scoped to this fragment, so subclasses reach the same instance through this property.
     */
    protected val viewModel: OtpViewModel by viewModels()

    @Inject lateinit var authUIHelper: AuthUIHelper

    companion object {
        private val TAG = OTPFragmentAbstract::class.simpleName

        fun getTag(): String? = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects authUIHelper before onCreate, so it can be configured here; the owner
        // becomes null when the host does not implement AuthUIHelperOwner.
        super.onCreate(savedInstanceState)

        // SETUP AUTH UI HELPER
        authUIHelper.owner = activity as? AuthUIHelperOwner

        // KEEP COLLECTING UI STATE WHEN FRAGMENT CREATED
        lifecycleScope.launch {
            // CREATED keeps collection running while the fragment is stopped but not destroyed,
            // and cancels it on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A Success state under a host that is not a MainActivity is silently ignored.
                viewModel.state.collect { state ->
                    when (state) {
                        is AuthUIState.Success -> { (activity as? MainActivity)?.showHome(0, null) }
                        is AuthUIState.Error -> { authUIHelper.handleAuthError(state.code, state.message) }
                        else -> { MyVFLog.debug(TAG, "uiState = AuthUIState.Idle") }
                    }
                }
            }
        }
    }
}

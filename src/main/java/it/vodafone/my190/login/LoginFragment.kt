/*
 * Hosts the login Compose screen in a fragment and reacts to authentication results from its view
 * model. newInstance packs an optional deep link and a popup flag into the arguments, and onCreate
 * copies that flag into the view model. onCreate also makes this fragment the owner of the
 * injected auth helper and collects the view model's auth state flow. On success it opens home, on
 * an MFA-required error it saves credentials and passes the error to the activity, and other
 * errors go to the helper. The remaining overrides supply tracking data and screen settings.
 */
package it.vodafone.my190.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.authentication.view.AuthUIHelper
import it.vodafone.my190.authentication.view.AuthUIHelperOwner
import it.vodafone.my190.authentication.view.AuthUIState
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.toBundle
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.storage.StorageManager
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(), AuthUIHelperOwner {

    @Inject
    lateinit var authUIHelper: AuthUIHelper

    @Inject
    lateinit var storageManager: StorageManager

    companion object {

        private val TAG: String? = LoginFragment::class.simpleName

        fun getLogTag(): String? = TAG

        /**
         * toBundle is called on the nullable deep link, and IS_POPUP is added to that same bundle,
         * which onCreate reads back.
         */
        fun newInstance(deepLink: DeepLink?, isPopup: Boolean): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = deepLink.toBundle().also {
                it.putBoolean("IS_POPUP", isPopup)
            }
            return fragment
        }

    }

    private val viewModel by viewModels<LoginViewModel>()

    /**
     * A null or empty message falls back to the connection-error text, so showError("x", "") shows
     * that string. The reload status is then reset, the message goes to the view model, and a
     * wrong-login event is tracked.
     */
    private fun showLoginError(errorMessage: String?) {
        val msg = if (errorMessage.isNullOrEmpty()) {
            getString(R.string.error_dialog_message_connection_error)
        } else {
            errorMessage
        }
        liveEventManager.setReloadStatus(false, null)

        viewModel.showError(msg)

        tealiumTracker.trackEvent(trackingCategory, "Login:WrongLogin", trackingAction, trackingParams)
    }

    /**
     * The error code is ignored here; only the message decides the text shown.
     */
    override fun showError(errorCode: String, msg: String?) {
        showLoginError(msg)
    }

    override fun trackScreen(page: String?, state: String?, contextData: HashMap<*, *>?) {
        super.trackScreen(page, state, contextData)
        setTrackerState(page, state, contextData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoginScreen(loginViewModel = viewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBoolean yields false when the key is missing; with no arguments at all, the popup
        // value is left as it was.
        arguments?.let {
            viewModel.popupLiveData.value = it.getBoolean("IS_POPUP")
        }

        authUIHelper.owner = this

        lifecycleScope.launch {
            // Collection starts in CREATED and is cancelled only when the lifecycle drops below
            // it, so states are handled even while the view is not visible.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.authUiStateFlow.collect { uiState ->
                    when (uiState) {
                        is AuthUIState.Success -> {
                            (activity as? MainActivity)?.showHome(0, null)
                        }
                        is AuthUIState.Error -> {
                            // Only "login-mfa-required" saves credentials before the activity
                            // shows the error.
                            when (uiState.code) {
                                "login-mfa-required" -> {
                                    viewModel.saveCredentials()
                                    (activity as? MainActivity)?.showError(uiState.code, uiState.message)
                                }
                                else -> authUIHelper.handleAuthError(uiState.code, uiState.message)
                            }
                        }
                        else -> MyVFLog.debug(getLogTag(), "uiState = AuthUIState.Idle")
                    }
                }
            }
        }
    }

    /**
     * The deep link is cleared before the base class runs its own teardown.
     */
    override fun onDestroy() {
        viewModel.clearDeepLink()
        super.onDestroy()
    }

    override fun getTrackingParams(): HashMap<String, String> {
        // The base map is cast to String pairs, then the tool name, the tool-used flag and a
        // login_start event JSON are added to it.
        @Suppress("UNCHECKED_CAST")
        return (super.getTrackingParams() as HashMap<String, String>).apply {
            putAll(
                mapOf(
                    "page.attributes.toolName" to "login",
                    "vfapptool.ToolUsedEvent" to "1",
                    "event" to "[{\"eventInfo\":{\"eventName\":\"login_start\"},\"category\":{\"eventName\":\"user\"}}]"
                )
            )
        }
    }

    override fun getTrackingCategory(): String {
        return "Login"
    }

    override fun getTrackingAction(): String {
        return "Login"
    }

    override fun getTitle(): String {
        return getString(R.string.login_title)
    }

    override fun getLayoutId(): Int {
        // No layout resource is given; the view comes from the ComposeView built in onCreateView.
        return -1
    }

    override fun isBubbleEnabled(): Boolean {
        return false
    }

}

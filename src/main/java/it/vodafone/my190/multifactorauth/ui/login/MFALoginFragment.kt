/*
 * Shows the multi-factor login screen as a Compose view and connects its callbacks to three
 * things: the login view model, the navigation view model shared with the parent fragment, and
 * analytics tracking. A login press records the button, hides the keyboard, dispatches
 * ON_LOGIN_CLICK and then starts the login. On success the code opens home and dispatches
 * AUTHENTICATED. On failure it dispatches the action supplied by the error callback and reports
 * the error to analytics. Saved credentials are reloaded each time the fragment is shown again
 * after being hidden.
 */
package it.vodafone.my190.multifactorauth.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel
import it.vodafone.my190.tealium.model.Event
import it.vodafone.my190.ui.KeyboardUtils
import java.util.HashMap

@AndroidEntryPoint
class MFALoginFragment : Hilt_MFALoginFragment() {

    /**
     * The default owner is this fragment, so the login state lives only as long as this fragment
     * does.
     */
    private val loginViewModel by viewModels<MFALoginViewModel>()

    // Shared with the parent fragment that hosts the MFA flow
    private val navigationViewModel by viewModels<MFANavigationViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun getLayoutId(): Int = -1

    override fun getTrackingCategory(): String? = "Login"

    override fun getTrackingAction(): String? = "Login"

    override fun getTrackingParams(): HashMap<String, Any> {
        // The cast fails at runtime unless the base class returns a HashMap, and the fixed journey
        // fields below are written into that returned map.
        @Suppress("UNCHECKED_CAST")
        val params = super.getTrackingParams() as HashMap<String, Any>
        params["page.attributes.journeyName"] = "2FA"
        params["page.attributes.journeyType"] = "Journey"
        params["primaryCategory"] = "Consumer"
        params["page.category.subCategory1"] = "self service"
        params["page.category.subCategory2"] = "2FA"
        return params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the destruction of the fragment's view lifecycle,
        // rather than to the ComposeView leaving its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // For each press, tracking, keyboard hiding and the ON_LOGIN_CLICK dispatch run before
            // login starts. On error, the navigation action and the restart flag come from the
            // view model's callback, and dispatch happens before the failure is tracked.
            MFALoginScreen(
                loginViewModel = loginViewModel,
                onLoginAction = { buttonLabel ->
                    trackLoginClick()
                    KeyboardUtils.hideKeyboard(this)
                    navigationViewModel.dispatch(MFAAction.ON_LOGIN_CLICK)
                    loginViewModel.login(
                        buttonLabel = buttonLabel,
                        onLoginSuccess = {
                            (activity as? MainActivity)?.showHome(0, null)
                            navigationViewModel.dispatch(MFAAction.AUTHENTICATED)
                        },
                        onLoginError = { errorCode, errorMessage, mfaAction, shouldRestartFlow ->
                            navigationViewModel.dispatch(
                                action = mfaAction,
                                isLoginWithMFA = shouldRestartFlow
                            )
                            reportLoginError(errorCode, errorMessage)
                        }
                    )
                },
                onRememberMeActiveOn = {
                    trackRememberMeClick()
                }
            )
        }
    }

    private fun trackLoginClick() = tealiumTracker.trackButton("Accedi")

    private fun trackRememberMeClick() = tealiumTracker.trackButton("Remember me")

    private fun reportLoginError(errorCode: String, errorMessage: String) {

        // Two analytics calls are made per failure: a page view with the state "Login:WrongLogin",
        // then an error event. A null category or action is sent as an empty string.
        tealiumTracker.trackPageWithData(
            page = getTrackingCategory().orEmpty(),
            state = "Login:WrongLogin",
            additionalContextData = getTrackingParams()
        )

        tealiumTracker.trackEvent(
            page = getTrackingCategory().orEmpty(),
            action = "Error",
            state = getTrackingAction().orEmpty(),
            additionalContextData = getTrackingParams().apply {
                // Only "wrong-credentials" counts as a form error. That code gives the event
                // "form_error" and stores the message under formError. Any other code, such as
                // "timeout", gives "page_error" and stores the message under pageError.
                this["event"] = generateTealiumEvents(
                    eventHasFormErrors = errorCode == "wrong-credentials"
                )
                this["page.attributes.pageErrorCode"] = errorCode

                if (errorCode == "wrong-credentials") {
                    this["page.attributes.formError"] = errorMessage
                } else {
                    this["page.attributes.pageError"] = errorMessage
                }
            }
        )
    }

    /**
     * Returns a one-element list whose event name depends on the flag and whose category is always
     * "Error".
     */
    private fun generateTealiumEvents(eventHasFormErrors: Boolean) =
        listOf(
            Event(
                eventInfo = Event.EventInfo(
                    eventName = if (eventHasFormErrors) "form_error" else "page_error"
                ),
                eventCategory = Event.EventCategory(eventCategory = "Error")
            )
        )

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This runs only when a show or hide transaction toggles visibility, not on first
        // creation.
        if (!hidden) {
            loginViewModel.loadSavedCredentials()
        }
    }

    companion object {
        private val TAG = MFALoginFragment::class.simpleName

        fun newInstance() = MFALoginFragment()
    }
}

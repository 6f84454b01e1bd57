/*
 * Hosts the Compose junction page shown during identity-provider login and turns the view model's
 * UI states into host actions. onCreate reads the protected_section and overlayType arguments,
 * builds the device-security delegate and starts collecting the view model's state flow. Each
 * state is routed through handleState, which can start authentication, send analytics, post a
 * result to the MainActivity presenter, open device security settings or handle the SDK back
 * action. protectedSection must be set before the view model is first touched, because its factory
 * reads that field at creation.
 */
package it.vodafone.my190.login.identityprovider.views.junctionpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.my190.authentication.view.AuthUIHelperOwner
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.viewmodels.IdLoginJunctionPageViewModel
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.IdLoginDeviceSecuritySettingsDelegate
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.main.MainUIState
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
open class IdLoginJunctionPageFragment : Hilt_IdLoginJunctionPageFragment(), AuthUIHelperOwner {

    /**
     * Lazily created through a Hilt assisted factory. The first access happens in onCreate after
     * protectedSection is assigned, so the factory receives the argument value rather than the
     * false default.
     */
    private val viewModel: IdLoginJunctionPageViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<IdLoginJunctionPageViewModel.Factory> { factory ->
                factory.create(protectedSection)
            }
        }
    )

    @Inject
    lateinit var identityProvider: IdentityProvider
    private var protectedSection = false
    /**
     * Set to true only on the SDK back path for protected or full overlays, and isSwipeEnabled
     * returns it directly.
     */
    private var sdkBackPressed = false

    private var overlayType = ""

    private lateinit var biometricDelegate: IdLoginDeviceSecuritySettingsDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to false when there are no arguments or no such key, for example when
        // newInstance got a null deep link.
        protectedSection = arguments?.getBoolean("protected_section") ?: false

        overlayType = arguments?.getString("overlayType") ?: ""

        biometricDelegate = IdLoginDeviceSecuritySettingsDelegate(
            this,
            identityProvider,
            {
                // Lets the delegate restart the view model's flow once the user returns from the
                // device security settings.
                viewModel.retry()
            },
        )

        // Observe UI state changes from ViewModel
        lifecycleScope.launch {
            // Runs in the fragment's lifecycle scope, not the view's, so states keep being handled
            // until the fragment itself is destroyed. Every emission is passed to handleState.
            viewModel.stateFlow.collect { uiState -> handleState(uiState) }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed, which keeps it in
            // step with onCreateView and onDestroyView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                IdLoginJunctionPage(viewModel)
            }
        }
    }

    override fun isSwipeEnabled(): Boolean = sdkBackPressed

    // Intentionally empty: the page view is tracked from handleState for the Loading and EnableBiometrics states
    override fun trackView() {
    }

    /**
     * The view comes from the ComposeView built in onCreateView, not from a layout resource.
     */
    override fun getLayoutId(): Int = -1

    override fun isBubbleEnabled(): Boolean = false

    override fun getTrackingParams(): HashMap<String, String> {
        @Suppress("UNCHECKED_CAST")
        val params = super.getTrackingParams() as HashMap<String, String>
        // putAll lets view model entries overwrite base parameters that share a key.
        params.putAll(viewModel.getTrackingData())
        return params
    }

    /**
     * Only Loading and EnableBiometrics have a category. Every other state returns null, and
     * getTrackingAction below follows the same mapping.
     */
    override fun getTrackingCategory(): String? = when (viewModel.stateFlow.value) {
        is IdLoginJunctionPageUiState.EnableBiometrics -> "login:biometry junction"
        is IdLoginJunctionPageUiState.Loading -> "login:biometry loader"
        else -> null
    }

    override fun getTrackingAction(): String? = when (viewModel.stateFlow.value) {
        is IdLoginJunctionPageUiState.EnableBiometrics -> "login:biometry junction"
        is IdLoginJunctionPageUiState.Loading -> "login:biometry loader"
        else -> null
    }

    private fun handleState(uiState: IdLoginJunctionPageUiState) {
        when (uiState) {
            is IdLoginJunctionPageUiState.Authenticate -> {
                viewModel.doIdAuth()
            }

            is IdLoginJunctionPageUiState.Loading -> super.trackView()

            is IdLoginJunctionPageUiState.EnableBiometrics -> super.trackView()

            IdLoginJunctionPageUiState.ShowHome -> {
                postMainState(MainUIState.AuthDone)
            }

            IdLoginJunctionPageUiState.ProtectedSectionSuccess -> {
                openProtectedSection()
            }

            // The empty strings do not matter, because showError ignores both of its arguments.
            IdLoginJunctionPageUiState.BlockingError -> showError(
                "",
                ""
            )

            is IdLoginJunctionPageUiState.Error -> {
            }

            is IdLoginJunctionPageUiState.ShowDeviceSettings -> {
                biometricDelegate.openDeviceSecuritySettings()
            }

            IdLoginJunctionPageUiState.SdkBack -> {
                handleSdkBack()
            }
        }
    }

    private fun postMainState(mainUIState: MainUIState) {
        // The as? cast yields null when the host is not a MainActivity, and the update is then
        // skipped without any error.
        val mainActivity = requireActivity() as? MainActivity
        val presenter = mainActivity?.presenter
        presenter?.update(mainUIState)
    }

    private fun openProtectedSection() {
        val mainActivity = requireActivity() as? MainActivity
        mainActivity?.restartAndNavigateToProtected()
    }

    override fun showError(errorCode: String, message: String?) {
        // Cancels the pending identity-provider authentication and re-enables the bubble before
        // MainActivity is told about the blocking error.
        identityProvider.cancelAuthentication(true)
        liveEventManager.setBubbleEnabled(true)
        postMainState(MainUIState.BlockingError)
    }

    private fun handleSdkBack() {
        // For example, protected_section=true or overlayType "full" sets the swipe flag and
        // triggers back. A plain login with overlayType "" goes to onRestartCanceled instead.
        if (protectedSection || overlayType == "full") {
            sdkBackPressed = true
            liveEventManager.triggerBack()
        } else {
            goToMain()
        }
    }

    private fun goToMain() {
        val mainActivity = requireActivity() as? MainActivity
        mainActivity?.onRestartCanceled()
    }

    companion object {
        /**
         * Creates the fragment; if [deepLink] is given, its overlayType and protected_section
         * query parameters are copied into the fragment's arguments.
         */
        @JvmStatic
        fun newInstance(
            deepLink: DeepLink? = null,
        ): IdLoginJunctionPageFragment {
            return IdLoginJunctionPageFragment().apply {
                arguments = Bundle().apply {
                    // With a null deep link or a null label the bundle stays empty. parseBoolean
                    // returns true only for a case-insensitive "true", so a missing parameter
                    // gives false.
                    deepLink?.label?.toUri()?.let { uri ->
                        // overlayType
                        putString("overlayType", uri.getQueryParameter("overlayType"))
                        // protected_section
                        putBoolean(
                            "protected_section",
                            java.lang.Boolean.parseBoolean(uri.getQueryParameter("protected_section"))
                        )
                    }
                }
            }
        }
    }

}

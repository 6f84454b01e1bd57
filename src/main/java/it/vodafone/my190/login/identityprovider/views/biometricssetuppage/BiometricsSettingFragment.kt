/*
 * Hosts the biometrics settings screen as a ComposeView rendering BiometricsSettingPage with a
 * BiometricsSettingViewModel provided by Hilt. In onCreate the fragment builds a device-security
 * delegate from the injected IdentityProvider and starts collecting the view model's UI state,
 * opening the device security settings when the state asks for it. Its tracking params add the
 * view model's tagging params to the base ones.
 */
package it.vodafone.my190.login.identityprovider.views.biometricssetuppage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.viewmodels.BiometricsSettingViewModel
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.IdLoginDeviceSecuritySettingsDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BiometricsSettingFragment : Hilt_BiometricsSettingFragment() {
    override fun getLayoutId(): Int = -1

    @Inject
    lateinit var identityProvider: IdentityProvider
    private lateinit var idLoginDeviceSecuritySettingsDelegate: IdLoginDeviceSecuritySettingsDelegate
    private val viewModel: BiometricsSettingViewModel by viewModels()

    override fun getTrackingCategory(): String = "Impostazioni biometria"

    override fun getTrackingAction(): String = "Impostazioni biometria"

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        // The delegate is built here, not at field initialization, because identityProvider is a
        // field-injected lateinit that is empty at construction; its callback calls
        // viewModel.resetState().
        idLoginDeviceSecuritySettingsDelegate = IdLoginDeviceSecuritySettingsDelegate(this, identityProvider) {
            viewModel.resetState()
        }

        // Opens the device security settings whenever the UI state asks for it.
        lifecycleScope.launch {
            // The collection runs in lifecycleScope, so it lasts until the fragment is destroyed,
            // not only while its view exists; each state with navigateToBiometricsSettings true
            // calls the delegate again.
            viewModel.uiState.collect { state ->
                when {
                    state.navigateToBiometricsSettings -> idLoginDeviceSecuritySettingsDelegate.openDeviceSecuritySettings()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BiometricsSettingPage(viewModel = viewModel)
            }
        }
    }

    /**
     * Base tracking params extended with the view model's tagging params.
     */
    override fun getTrackingParams(): HashMap<String, String> {
        // putAll lets view model entries replace base entries on the same key, so a key present in
        // both ends up with the view model's value.
        @Suppress("UNCHECKED_CAST")
        return (super.getTrackingParams() as HashMap<String, String>).apply { putAll(viewModel.getTaggingParams()) }
    }

    companion object {
        @JvmStatic
        fun newInstance(deepLink: DeepLink) = BiometricsSettingFragment()
    }
}

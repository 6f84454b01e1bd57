/*
 * Hosts the eSIM installation screen as a Compose view inside a fragment, linking page callbacks
 * to the view model and to the base fragment's loading indicator. The view model's uiState flow is
 * read twice: Compose renders the page from it, and a collector started in onCreate shows the
 * loader whenever the state is Initial. Closing the page shows the loader, requests the QR code
 * error and triggers a reload, while showing the error screen hides the loader.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esiminstallation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.base.BaseFragment
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.models.ESimInstallationUiState
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.ESimInstallationViewModel
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.views.ESimInstallationPage
import kotlinx.coroutines.launch

class ESimInstallationPageFragment : BaseFragment() {

    companion object {
        private val TAG = this::class.simpleName

        @JvmStatic
        fun newInstance(): Fragment = ESimInstallationPageFragment()
    }

    /**
     * Scoped to this fragment, so the same instance and state survive configuration changes.
     */
    private val viewModel: ESimInstallationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new state from the flow recomposes the page.
                val uiState by viewModel.uiState.collectAsState()
                // The page only reports user events; loading visibility stays with the fragment
                // through postLoading.
                ESimInstallationPage(
                    uiState = uiState,
                    onCopyButtonClicked = viewModel::onSectionCopied,
                    onDownloadImage = viewModel::onDownloadImage,
                    onSupportPage = viewModel::openSupport,
                    onChiudiBtnClicked = {
                        postLoading(true)
                        viewModel.showQrCodeError()
                        liveEventManager.triggerReload()
                    },
                    onErrorScreenShown = {
                        postLoading(false)
                    },
                    onSuccess = {
                        postLoading(true)
                    }
                )
            }
        }
    }

    override fun getTrackingCategory(): String = TrackerConstants.Page.create(
        "eSIM:Installa:Altro telefono"
    )

    override fun getTrackingAction(): String = TrackerConstants.State.create(
        "eSIM:Installa:Altro telefono"
    )

    // This page has no layout resource; the content is built with Compose
    override fun getLayoutId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and is cancelled on destroy,
            // so the loader can be shown even before the view exists.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect { state ->
                    if (state is ESimInstallationUiState.Initial) {
                        postLoading(true)
                    }
                }
            }
        }
    }
}

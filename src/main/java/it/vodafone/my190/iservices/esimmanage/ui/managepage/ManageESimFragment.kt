/*
 * Hosts an eSIM management Compose screen inside a fragment. newInstance copies the "msisdn" query
 * parameter from the deep link's anchor into the fragment arguments. The view model factory reads
 * it back from those arguments when the view model is first created. onCreateView turns loading on
 * and passes the view model and two callbacks to the screen: an error turns loading off, and the
 * error button dismisses the parent overlay.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.base.BaseFragment
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.ManageESimViewModel
import it.vodafone.my190.iservices.esimmanage.ui.managepage.views.ManageESimScreen
import it.vodafone.my190.utils.dismissParentOverlay
import kotlinx.coroutines.launch

internal class ManageESimFragment : BaseFragment() {
    /**
     * The possibly null msisdn argument goes to the factory, so arguments must be set before the
     * view model is first accessed.
     */
    private val viewModel: ManageESimViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ManageESimViewModel.Factory> { factory ->
                factory.create(arguments?.getString("msisdn"))
            }
        }
    )

    companion object {
        fun newInstance(deepLink: DeepLink): ManageESimFragment {
            return ManageESimFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "msisdn",
                        deepLink.originalAnchor.toUri().getQueryParameter("msisdn")
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        val composeView = ComposeView(context = requireContext())
        // Only onError in this class turns loading back off.
        postLoading(true)

        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view detaches from its window.
        composeView.setViewCompositionStrategy(strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ManageESimScreen(
                viewModel = viewModel,
                onErrorButtonClicked = ::onErrorButtonClicked,
                onError = ::onError
            )
        }
        return composeView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {

        }
    }

    /**
     * Calling this creates the view model if it does not exist yet.
     */
    override fun getTrackingParams(): HashMap<String, String> = viewModel.taggingMap

    override fun getTrackingCategory(): String =
        TrackerConstants.Page.joinWithPrefix("eSIM:Gestione")

    override fun getTrackingAction(): String =
        TrackerConstants.State.joinWithPrefix("eSIM:Gestione")

    override fun getLayoutId(): Int {
        return -1
    }

    private fun onError() {
        postLoading(false)
    }

    private fun onErrorButtonClicked() {
        dismissParentOverlay()
    }
}

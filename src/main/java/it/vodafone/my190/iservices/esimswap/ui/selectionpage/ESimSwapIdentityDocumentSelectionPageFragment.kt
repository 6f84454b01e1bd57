/*
 * Hosts an identity-document selection screen drawn with Jetpack Compose and hands a
 * fragment-scoped view model to the page composable. For analytics, it merges the view model's
 * tagging data into the base tracking parameters. The tracking category and action are built from
 * the same page label.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.ESimSwapIdentityDocumentSelectionPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.views.ESimSwapIdentityDocumentSelectionPage
import java.util.HashMap

@AndroidEntryPoint
class ESimSwapIdentityDocumentSelectionPageFragment : Hilt_ESimSwapIdentityDocumentSelectionPageFragment() {

    companion object {
        private val simpleName = ESimSwapIdentityDocumentSelectionPageFragment::class.simpleName

        @JvmStatic
        fun newInstance() = ESimSwapIdentityDocumentSelectionPageFragment()
    }

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes, and the Compose content and the tracking calls share one instance.
     */
    private val viewModel by viewModels<ESimSwapIdentityDocumentSelectionPageViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                ESimSwapIdentityDocumentSelectionPage(viewModel)

            }
        }
    }

    override fun getLayoutId(): Int = -1

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on every visibility change, whether the fragment becomes hidden or shown.
        postLoading(true)
    }

    override fun getTrackingParams(): HashMap<String, String> {
        val trackingParams = (super.getTrackingParams() as HashMap<String, String>)
        // putAll lets the view model's entries overwrite any keys the superclass already set.
        trackingParams.putAll(viewModel.getTaggingData())
        return trackingParams
    }

    override fun getTrackingCategory(): String {
        return TrackerConstants.Page.create(
            "eSIM:Doc:Scegli"
        )
    }

    override fun getTrackingAction(): String {
        return TrackerConstants.State.create(
            "eSIM:Doc:Scegli"
        )
    }
}

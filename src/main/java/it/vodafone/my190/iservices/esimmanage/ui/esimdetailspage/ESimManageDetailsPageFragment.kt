/*
 * Hosts a Compose eSIM details page for one msisdn. The msisdn comes from the msisdn query
 * parameter of the deep link's anchor and reaches an assisted-factory view model through the
 * fragment arguments. The page's callbacks drive the loading indicator, and the tracking params
 * merge the base values with the view model's map.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.base.BaseFragment
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views.ESimManageDetailsPage
import java.util.HashMap

class ESimManageDetailsPageFragment : BaseFragment() {

    companion object {
        private val TAG = this::class.simpleName

        @JvmStatic
        fun newInstance(deepLink: DeepLink): Fragment = ESimManageDetailsPageFragment().apply {
            // If the anchor has no msisdn parameter, null is stored here and the view model later
            // receives an empty string.
            this.arguments = Bundle().apply {
                this.putString(
                    "msisdn",
                    Uri.parse(deepLink.originalAnchor).getQueryParameter("msisdn")
                )
            }
        }
    }

    /**
     * No layout resource is used, because onCreateView builds the view in code.
     */
    protected override fun getLayoutId(): Int {
        return -1
    }

    // The view model is created through its assisted factory with the msisdn from the arguments
    private val viewModel: ESimManageDetailsPageViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ESimManageDetailsPageViewModel.Factory> { factory ->
                factory.create(arguments?.getString("msisdn") ?: "")
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Loading is turned on before any content is composed.
            postLoading(true)
            setContent {
                // Closing keeps loading on and triggers a reload through liveEventManager. Success
                // also keeps loading on. Only the error screen turns loading off.
                ESimManageDetailsPage(
                    viewModel = viewModel,
                    onChiudiBtnClicked = {
                        postLoading(true)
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

    override fun getTrackingCategory(): String {
        return TrackerConstants.Page.create("eSIM:Dettaglio")
    }

    override fun getTrackingAction(): String {
        return TrackerConstants.State.create("eSIM:Dettaglio")
    }

    override fun getTrackingParams(): HashMap<String, String> {
        // The cast requires the base implementation to return a HashMap. Entries from the view
        // model overwrite base entries with the same key.
        val baseParams: HashMap<String, String> = (super.getTrackingParams() as HashMap<String, String>)
        return baseParams.apply {
            this.putAll(viewModel.getTrackingMap())
        }
    }
}

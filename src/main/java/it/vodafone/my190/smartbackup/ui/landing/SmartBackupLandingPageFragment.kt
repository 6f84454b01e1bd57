/*
 * Hosts the smart backup landing page as a Hilt-injected fragment whose whole UI is a Compose
 * tree. onCreateView builds a ComposeView, clears the loading state and renders
 * SmartBackupLandingPage with the fragment's view model. Tracking category and action come from
 * TrackerConstants, and trackView is overridden to do nothing.
 */
package it.vodafone.my190.smartbackup.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingPageViewModel
import it.vodafone.my190.smartbackup.ui.landing.views.SmartBackupLandingPage

@AndroidEntryPoint
class SmartBackupLandingPageFragment : Hilt_SmartBackupLandingPageFragment() {

    /**
     * The view model is scoped to this fragment, so it outlives the ComposeView when the view is
     * recreated.
     */
    private val viewModel by viewModels<SmartBackupLandingPageViewModel>()

    override fun getTrackingCategory(): String = TrackerConstants.Page.create("")

    override fun getTrackingAction(): String = TrackerConstants.State.create("")

    override fun trackView() {}

    // No XML layout: the content is built with Compose in onCreateView.
    override fun getLayoutId(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(this.requireContext()).apply {
            this@SmartBackupLandingPageFragment.postLoading(false)
            setContent {
                SmartBackupLandingPage(viewModel)
            }
        }
    }

    companion object {

        /**
         * Takes no arguments, so the fragment is created without an arguments bundle.
         */
        @JvmStatic
        fun newInstance(): SmartBackupLandingPageFragment {
            val fragment =
                SmartBackupLandingPageFragment()

            return fragment
        }

        private val TAG = SmartBackupLandingPageFragment::class.simpleName
    }
}

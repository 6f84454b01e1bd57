/*
 * Hosts the first eSIM installation junction screen as a Jetpack Compose page inside a
 * Hilt-injected fragment. The view model is created lazily and scoped to this fragment. It drives
 * the composable and also supplies extra tracking data. That data is merged into the base class's
 * tracking parameters under the fixed eSIM:Installa page and state names.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.view.ESimManageFirstJunctionPage
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.ESimManageFirstJunctionViewModel

@AndroidEntryPoint
class ESimManageFirstJunctionPageFragment : Hilt_ESimManageFirstJunctionPageFragment() {

    private val viewModel: ESimManageFirstJunctionViewModel by viewModels()

    /**
     * Returns a ComposeView built in code, so no XML layout is inflated for this screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ESimManageFirstJunctionPage(viewModel)
        }
    }

    override fun getLayoutId(): Int = -1

    override fun getTrackingCategory(): String = TrackerConstants.Page.create("eSIM:Installa")
    override fun getTrackingAction(): String = TrackerConstants.State.create("eSIM:Installa")
    /**
     * Starts from the base parameters and then applies the view model's entries with putAll, so on
     * duplicate keys the view model's values win.
     */
    override fun getTrackingParams(): HashMap<String, String> = (super.getTrackingParams() as HashMap<String, String>).apply {
        putAll(viewModel.getTrackingData())
    }

    companion object {
        private val className = ESimManageFirstJunctionPageFragment::class.simpleName

        /**
         * Takes no arguments, so the fragment needs no Bundle setup before it is shown.
         */
        @JvmStatic
        fun newInstance() = ESimManageFirstJunctionPageFragment()
    }
}

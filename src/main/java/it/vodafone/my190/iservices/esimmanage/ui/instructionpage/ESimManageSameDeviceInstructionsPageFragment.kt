/*
 * Hosts the same-device eSIM instructions page as a Compose screen inside the app's fragment base
 * class. It builds a ComposeView instead of inflating a layout and gives the page its view model,
 * plus callbacks that drive the base class loading flag and reload. It also supplies the page's
 * tracking category, action and parameters, with the parameters merged from the base class and the
 * view model.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels.ESimManageSameDeviceInstructionsPageViewModel
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.views.ESimManageSameDeviceInstructionsPage

@AndroidEntryPoint
class ESimManageSameDeviceInstructionsPageFragment :
    Hilt_ESimManageSameDeviceInstructionsPageFragment() {

    // No layout resource: the view is built in onCreateView
    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Scoped to this fragment and created lazily, on first access from the composed page or from
     * getTrackingParams.
     */
    private val viewModel: ESimManageSameDeviceInstructionsPageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // Starts in loading state before the content is composed. onErrorScreenShown clears it and onSuccess
        // turns it back on.
        return ComposeView(requireContext()).apply {
            postLoading(true)
            setContent {
                // The page reports its own outcome through these callbacks, and the close action
                // triggers a reload through liveEventManager.
                ESimManageSameDeviceInstructionsPage(
                    viewModel = viewModel,
                    onChiudiBtnClicked = { liveEventManager.triggerReload() },
                    onErrorScreenShown = { postLoading(false) },
                    onSuccess = { postLoading(true) }
                )
            }
        }
    }

    override fun getTrackingParams(): HashMap<String, String> {
        // Starts from the base class parameters and adds the view model's. putAll overwrites any
        // key present in both, so the view model's values win.
        val trackingData = (super.getTrackingParams() as HashMap<String, String>)
        trackingData.putAll(viewModel.getTrackingData())
        return trackingData
    }

    /**
     * Category and action wrap the same page path, through Page and State respectively.
     */
    override fun getTrackingCategory(): String {
        return TrackerConstants.Page.create("eSIM:Installa:Stesso telefono:Android")
    }

    override fun getTrackingAction(): String {
        return TrackerConstants.State.create("eSIM:Installa:Stesso telefono:Android")
    }

    companion object {
        private val CLASS_NAME = ESimManageSameDeviceInstructionsPageFragment::class.simpleName

        @JvmStatic
        fun newInstance() = ESimManageSameDeviceInstructionsPageFragment()
    }
}

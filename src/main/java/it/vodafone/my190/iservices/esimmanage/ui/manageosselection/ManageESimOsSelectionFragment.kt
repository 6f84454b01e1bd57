/*
 * Shows the eSIM transfer OS-choice screen by hosting a Compose UI in a fragment, with one view
 * model serving both the screen and analytics. onCreateView builds a ComposeView that renders the
 * screen from that view model. The tracking methods add the view model's data to the base tracking
 * parameters and label the page and state.
 */
package it.vodafone.my190.iservices.esimmanage.ui.manageosselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.base.BaseFragment
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.ManageESimOsSelectionViewModel
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.views.ManageESimOsSelectionScreen

class ManageESimOsSelectionFragment : BaseFragment() {

    companion object {
        private val TAG = ManageESimOsSelectionFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): ManageESimOsSelectionFragment = ManageESimOsSelectionFragment()
    }

    /**
     * Scoped to this fragment, it is created lazily on first access and kept across configuration
     * changes.
     */
    private val viewModel: ManageESimOsSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                ManageESimOsSelectionScreen(viewModel)
            }
        }
    }

    override fun getTrackingParams(): HashMap<String, String> {
        var param = (super.getTrackingParams() as HashMap<String, String>)
        // putAll lets any view model key replace a base parameter that has the same name.
        param.putAll(viewModel.getTrackingData())
        return param
    }

    override fun getTrackingCategory(): String {
        return TrackerConstants.Page.create("eSIM:Trasferimento:Scegli")
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getTrackingAction(): String {
        return TrackerConstants.State.create("eSIM:Trasferimento:Scegli")
    }
}

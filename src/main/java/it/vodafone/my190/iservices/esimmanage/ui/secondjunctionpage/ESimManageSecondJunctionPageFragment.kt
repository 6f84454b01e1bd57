/*
 * Hosts the second eSIM junction page as a Fragment whose view is a ComposeView that renders
 * ESimManageSecondJunctionPage with the fragment-scoped view model. Tracking category, action and
 * parameters reach BaseFragment through overrides, and the parameters merge the base values with
 * the view model's tracking data. Instances come from newInstance, which takes no arguments.
 */
package it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.base.BaseFragment
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.view.ESimManageSecondJunctionPage
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.ESimManageSecondJunctionViewModel

class ESimManageSecondJunctionPageFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the Compose content and getTrackingParams share one instance.
     */
    private val viewModel: ESimManageSecondJunctionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // Built from requireContext, so this must only run while the fragment is attached.
        val view = ComposeView(requireContext())

        view.setContent {
            ESimManageSecondJunctionPage(viewModel)
        }

        return view
    }

    override fun getTrackingCategory(): String {
        return TrackerConstants.Page.create("eSIM:Installa:Altro telefono:Scegli")
    }

    override fun getTrackingAction(): String {
        return TrackerConstants.State.create("eSIM:Installa:Altro telefono:Scegli")
    }

    override fun getTrackingParams(): HashMap<String, String> {
        val params = (super.getTrackingParams() as HashMap<String, String>)
        // View model entries are added after the base ones, so they win on shared keys.
        params.putAll(viewModel.getTrackingData())
        return params
    }

    // No XML layout: the content is built with Compose
    override fun getLayoutId(): Int = -1

    companion object {
        private val TAG = ESimManageSecondJunctionPageFragment::class.simpleName

        @JvmStatic
        fun newInstance(
        ): ESimManageSecondJunctionPageFragment =
            ESimManageSecondJunctionPageFragment()
    }
}

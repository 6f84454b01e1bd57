/*
 * Hosts the eSIM swap SIM-photo instructions screen as a Hilt-injected fragment whose view is a
 * ComposeView that renders ESimSwapSimPhotoInstructionsPage with this fragment's view model.
 * Tracking merges the base class's parameters with the view model's, and the category and action
 * are both built from the same page label.
 */
package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.ESimSwapSimPhotoInstructionsPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.views.ESimSwapSimPhotoInstructionsPage

@AndroidEntryPoint
class ESimSwapSimPhotoInstructionsPageFragment: Hilt_ESimSwapSimPhotoInstructionsPageFragment() {

    /**
     * Scoped to this fragment, so the page's state outlives configuration changes while the
     * fragment lives.
     */
    private val viewModel by viewModels<ESimSwapSimPhotoInstructionsPageViewModel>()

    companion object {
        @JvmStatic
        private val tag = ESimSwapSimPhotoInstructionsPageFragment::class.simpleName


        @JvmStatic
        fun newInstance() = ESimSwapSimPhotoInstructionsPageFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Called before setContent, so loading is requested before any composition runs.
            postLoading(true)
            setContent {
                ESimSwapSimPhotoInstructionsPage(viewModel)
            }
        }
    }

    override fun getTrackingParams(): HashMap<String, String> {
        val bonusParams = (super.getTrackingParams() as HashMap<String, String>)
        // putAll overwrites existing keys, so on a key clash the view model's value replaces the
        // base value.
        bonusParams.putAll(viewModel.getTrackingParams())
        return bonusParams
    }

    // No layout resource: the content is built with Compose
    override fun getLayoutId() = -1

    /**
     * The same label feeds both the Page and State creators.
     */
    override fun getTrackingCategory(): String = TrackerConstants.Page.create("eSIM:Vecchia SIM:Verifica")
    override fun getTrackingAction(): String = TrackerConstants.State.create("eSIM:Vecchia SIM:Verifica")

}

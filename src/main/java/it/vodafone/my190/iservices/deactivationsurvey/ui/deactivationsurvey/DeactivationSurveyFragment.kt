/*
 * Opens the deactivation survey from a deep link. newInstance copies the surveyId and
 * offerProductId query parameters of the link's anchor into fragment arguments. onCreateView
 * passes any values that are present to the view model, calls initData, then returns a Compose
 * view that draws the survey screen with that same view model.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.DeactivationSurveyViewModel
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.views.DeactivationSurveyScreen

@AndroidEntryPoint
class DeactivationSurveyFragment : Hilt_DeactivationSurveyFragment() {
    /**
     * Scoped to this fragment, so the same instance outlives view recreation and is the one handed
     * to the Compose screen.
     */
    private val viewModel: DeactivationSurveyViewModel by viewModels()

    companion object {
        val tag = DeactivationSurveyFragment::class.simpleName

        @JvmStatic
        fun newInstance(deepLink: DeepLink): DeactivationSurveyFragment {
            val fragment = DeactivationSurveyFragment()
            val args = Bundle()
            val uri = Uri.parse(deepLink.originalAnchor)
            // getQueryParameter returns null when the parameter is absent; the null is stored, and
            // onCreateView then skips the matching setter.
            args.putString("DEACTIVATION_SURVEY_ID", uri.getQueryParameter("surveyId"))
            args.putString("OFFER_PRODUCT_ID", uri.getQueryParameter("offerProductId"))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        arguments?.let { bui ->

            bui.getString("DEACTIVATION_SURVEY_ID")?.let {
                viewModel.setSurveyId(it)
            }

            bui.getString("OFFER_PRODUCT_ID")?.let {
                viewModel.setSelectedId(it)
            }
        }

        // Runs after the setters, so IDs from arguments are already applied; onCreateView runs
        // again on each view recreation, so this call repeats too.
        viewModel.initData()

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            DeactivationSurveyScreen(viewModel = viewModel)
        }

        return composeView
    }
}

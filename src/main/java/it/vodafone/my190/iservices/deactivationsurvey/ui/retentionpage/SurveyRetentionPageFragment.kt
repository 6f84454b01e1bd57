/*
 * Shows a deactivation survey retention screen in Compose and reports the outcome of a product
 * deactivation through dialogs. newInstance copies the survey id, survey type and product id from
 * a deep link's query string into the arguments, and onCreateView passes them to the view model
 * before initialising it with the parent fragment. Once the view exists, a Loading state opens a
 * loading dialog and arms a flag, and a later Success or Failure closes it and opens the result
 * dialog.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.LoadingDialogFragment
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.activeoffers.tagging.withDeactivationTagging
import it.vodafone.my190.iservices.activeoffersdetails.dialog.DeactivateProductResultDialog
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationDialogResult
import it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.SurveyRetentionPageViewModel
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.views.SurveyRetentionScreen

@AndroidEntryPoint
class SurveyRetentionPageFragment : Hilt_SurveyRetentionPageFragment() {

    companion object {

        /**
         * The nullable type comes from KClass.simpleName, which is null for anonymous classes.
         */
        private val simpleName = SurveyRetentionPageFragment::class.simpleName

        fun getSimpleName(): String? {
            return simpleName
        }

        @JvmStatic
        fun newInstance(deepLink: DeepLink): SurveyRetentionPageFragment {

            val fragment = SurveyRetentionPageFragment()
            val args = Bundle()

            // A missing query parameter yields null, which the Bundle stores as is; for example,
            // an anchor with only surveyId=5 leaves type and product id null.
            val parsedData: Uri = Uri.parse(deepLink.originalAnchor)
            args.putString(
                "DEACTIVATION_SURVEY_ID",
                parsedData.getQueryParameter("surveyId")
            )
            args.putString(
                "DEACTIVATION_SURVEY_TYPE",
                parsedData.getQueryParameter("surveyType")
            )
            args.putString(
                "OFFER_PRODUCT_ID",
                parsedData.getQueryParameter("offerProductId")
            )

            fragment.arguments = args
            return fragment
        }

    }

    private val viewModel: SurveyRetentionPageViewModel by viewModels()
    private lateinit var loadingDialogFragment: LoadingDialogFragment
    private var awaitingDeactivationResult = false

    override fun getTrackingCategory(): String? = null
    override fun getTrackingAction(): String? = null
    override fun getLayoutId(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no arguments at all, the setters are skipped rather than called with nulls.
        arguments?.let { args ->
            val surveyId = args.getString("DEACTIVATION_SURVEY_ID")
            // Falls back to the value statement survey when no type is given
            val surveyType =
                args.getString("DEACTIVATION_SURVEY_TYPE") ?: "valueStatement"
            val productId = args.getString("OFFER_PRODUCT_ID")

            viewModel.apply {
                setSurveyId(surveyId)
                setSurveyType(surveyType)
                setProductId(productId)
            }
        }

        // requireParentFragment throws IllegalStateException unless this fragment was added as a
        // child of another fragment.
        viewModel.initData(requireParentFragment())

        // No layout is inflated; the whole UI is the Compose screen reading the same view model.
        return ComposeView(requireContext()).apply{
            setContent {
                SurveyRetentionScreen(
                    viewModel
                )
            }
        }
    }

    private fun showResultDialog(result: ProductDeactivationDialogResult) {
        // Only a result that follows a Loading event seen by this instance is shown, so a result
        // delivered again to a new view is ignored.
        if (!awaitingDeactivationResult) return
        // Clearing the flag drops a second Success or Failure that has no new Loading before it.
        // The flag also ensures showLoadingDialog has assigned loadingDialogFragment before it is
        // dismissed.
        awaitingDeactivationResult = false
        dismissLoadingDialog()
        DeactivateProductResultDialog(
            childFragmentManager, result,
            arrayListOf(result.withDeactivationTagging("Consumer", "Offerte Attive")),
            tealiumTracker
        ).builder
            .show("deactivation_result")
    }

    private fun dismissLoadingDialog() {
        loadingDialogFragment.dismiss()
    }

    private fun observeDeactivationResult() {
        // Tying the observer to viewLifecycleOwner stops delivery when the view is destroyed;
        // states other than the three handled are ignored.
        viewModel.deactivationState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ActiveOffersDetailsViewModel.DeactivationOfferState.Loading -> showLoadingDialog()
                is ActiveOffersDetailsViewModel.DeactivationOfferState.Success -> showResultDialog(
                    event.productDeactivationDialogResult
                )
                is ActiveOffersDetailsViewModel.DeactivationOfferState.Failure -> showResultDialog(
                    event.productDeactivationDialogResult
                )
                else -> Unit
            }
        }
    }

    private fun showLoadingDialog() {
        awaitingDeactivationResult = true
        // A fresh dialog is created for each Loading event, and this reference is the one
        // dismissLoadingDialog closes.
        loadingDialogFragment = LoadingDialogFragment()
        loadingDialogFragment.show(childFragmentManager, "deactivation_loading_tag")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here because viewLifecycleOwner cannot be read while onCreateView is
        // still running.
        observeDeactivationResult()
    }

}

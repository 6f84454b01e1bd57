/*
 * Runs the document-scan step of the eSIM swap. Once the view exists, it checks or requests camera
 * permission and then asks the activity-scoped ScanDocumentViewModel to start a flow for the
 * docType argument. The Compose screen reports the flow to launch through onStartScan, which marks
 * each step's tutorial as skipped and starts MiSnapWorkflowActivity. The activity's result goes
 * back to the view model, and onFinishScan dismisses the overlay and opens the next page chosen by
 * finish reason. Cancelling the scan or refusing the permission forces a back navigation and turns
 * swiping on.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.lanlazo.misnap.workflow.MiSnapWorkflowActivity
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep
import com.lanlazo.misnap.workflow.util.SharedPrefsUtil
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FinishReason
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.ScanDocumentUiState
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.ScanDocumentViewModel
import it.vodafone.my190.iservices.esimswap.ui.scandocument.views.ScanDocumentScreen
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.utils.openFiscalCodeWelcomePage
import it.vodafone.my190.iservices.esimswap.ui.utils.openRemoveSimInstructions
import it.vodafone.my190.iservices.esimswap.ui.utils.openSummaryPage
import it.vodafone.my190.utils.dismissParentOverlay

@AndroidEntryPoint
class ScanDocumentFragment : Hilt_ScanDocumentFragment() {

    /**
     * Both tracking names are built from empty strings, and trackView does nothing, so this
     * fragment reports no page view through trackView.
     */
    override fun getTrackingCategory(): String = TrackerConstants.Page.create("")

    override fun getTrackingAction(): String = TrackerConstants.State.create("")

    override fun trackView() {
        // intentionally empty
    }

    override fun getLayoutId(): Int {
        return R.layout.scan_document_fragment
    }

    /**
     * Scoped to the host activity, so one instance outlives this fragment's view and is shared
     * with any fragment of that activity that asks for it.
     */
    private val viewModel by activityViewModels<ScanDocumentViewModel>()

    /**
     * Set only by forceBack, so isSwipeEnabled returns false until the fragment closes itself.
     */
    private var backForced: Boolean = false

    companion object {
        private val TAG = ScanDocumentFragment::class.simpleName

        val tag: String?
            get() = TAG

        @JvmStatic
        fun newInstance(deepLink: DeepLink): ScanDocumentFragment {
            return ScanDocumentFragment().apply {
                arguments = Bundle().apply {
                    putString("docType", Uri.parse(deepLink.originalAnchor).getQueryParameter("docType"))
                }
            }
        }
    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started; every result is handled by onScanResult.
     */
    private val miSnapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onScanResult(it)
    }

    override fun isSwipeEnabled(): Boolean {
        return backForced
    }

    /**
     * Built once per fragment instance and returned by each onCreateView call; the dispose
     * strategy releases the composition when the view tree's lifecycle is destroyed.
     */
    private val contentView: View by lazy {
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            postLoading(false)
            setContent {
                ScanDocumentScreen(
                    viewModel = viewModel,
                    onStartScan = {
                        MyVFLog.info(ScanDocumentFragment.tag, "startFlow: ${it::class.simpleName}")
                        saveWorkflowSteps(it.steps)
                        when (it) {
                            is ScanDocumentUiState.StartScanSimCardFlow -> {
                                // single step, no follow-up steps
                                miSnapLauncher.launch(
                                    MiSnapWorkflowActivity.buildIntent(
                                        requireContext(),
                                        it.firstStep,
                                        emptyArray(),
                                        false
                                    )
                                )
                            }

                            is ScanDocumentUiState.StartScanFiscalCodeFlow,
                            is ScanDocumentUiState.StartScanFlow,
                                -> {
                                // These flows pass a copy of the state's follow-up steps, while
                                // the SIM-card flow passes an empty array.
                                miSnapLauncher.launch(
                                    MiSnapWorkflowActivity.buildIntent(
                                        requireContext(),
                                        it.firstStep,
                                        it.otherSteps.copyOf(),
                                        false
                                    )
                                )
                            }

                            else -> {
                                // do nothing
                            }
                        }
                    },
                    onFinishScan = {

                        MyVFLog.info(ScanDocumentFragment.tag, "onFinishFlow: $it")
                        dismissParentOverlay()
                        when (it.reason) {
                            // Each completed scan leads to the next page: the ID scan leads to the
                            // fiscal-code welcome page, the fiscal-code scan to the SIM removal
                            // instructions, and the SIM-card scan to the summary. Any other reason
                            // only closes the overlay.
                            FinishReason.ID_SCAN_COMPLETE -> {
                                deepLinkExecutor.openFiscalCodeWelcomePage()
                            }

                            FinishReason.FISCAL_SCAN_COMPLETE -> {
                                deepLinkExecutor.openRemoveSimInstructions()
                            }

                            FinishReason.SIM_CARD_SCAN_COMPLETE -> {
                                deepLinkExecutor.openSummaryPage()
                            }

                            else -> {
                                // do nothing
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return contentView
    }

    /**
     * On RESULT_OK, the shared MiSnap results are read first and then cleared, so a later flow
     * cannot receive them again. Any other result code, including a user cancel, closes the
     * fragment.
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.updateResults(MiSnapWorkflowActivity.Result.results)
            MiSnapWorkflowActivity.Result.clearResults()
        } else {
            // not interested in this, just close us
            forceBack()
        }
    }

    /**
     * Sets the flag before triggering back, so isSwipeEnabled already returns true while the back
     * event is handled.
     */
    private fun forceBack() {
        backForced = true
        liveEventManager.triggerBack()
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        onPermissionResult(result)
    }

    /**
     * A granted permission starts the scan at once; a refusal shows an error whose action closes
     * the fragment.
     */
    private fun onPermissionResult(result: Boolean) {
        if (result) {
            startScan()
        } else {
            viewModel.showErrorWithAction {
                forceBack()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view starts the flow through the view
        // model again.
        requestCameraPermission()
    }

    /**
     * If the permission is already granted, the system dialog is skipped; otherwise the answer
     * arrives asynchronously in onPermissionResult.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startScan()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startScan() {
        // A missing docType passes null to the view model; any other value is matched to a
        // DocumentType constant name ignoring case, and a value that matches none passes null.
        viewModel.startFlow(arguments?.getString("docType")?.let { value ->
            DocumentType.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
        })
    }

    /**
     * Called with the steps of the flow just before it is launched; it calls setSkipTutorial with
     * true for each step's settings, storing the flag in shared preferences.
     */
    private fun saveWorkflowSteps(newNotInterestingResults: List<MiSnapWorkflowStep>) {
        newNotInterestingResults.forEach {
            SharedPrefsUtil.setSkipTutorial(
                requireContext(),
                it.settings,
                true
            )

        }
    }

}

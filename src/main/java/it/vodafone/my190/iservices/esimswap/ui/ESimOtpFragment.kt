/*
 * Hosts OTP verification for an eSIM swap and sends the user to the next step once verification
 * succeeds. The view model is built through a Hilt creation callback from the SIM number argument
 * and a find-store URL. It is exposed with the success callback through the overridden viewModel
 * and otpCallback properties. On success, a feature flag chooses between the junction page and the
 * identity document welcome page, then the parent quick-action dialog is closed.
 */
package it.vodafone.my190.iservices.esimswap.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.features.isESimSwapJunctionEnabled
import it.vodafone.my190.iservices.esimswap.ui.utils.openIdentityDocumentWelcomePage
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.ESimOtpViewModel
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.helper.getFindStoreUrl
import it.vodafone.my190.otp.view.OtpUiState
import javax.inject.Inject

@AndroidEntryPoint
class ESimOtpFragment : Hilt_ESimOtpFragment() {
    /**
     * Only a Success state with a non-empty SIM number acts; otherwise nothing navigates and the
     * dialog stays open.
     */
    private val validationStateCallback: (OtpUiState) -> Unit = {
        if (it is OtpUiState.Success) {
            arguments?.getString(SIM_NUMBER)?.takeIf { it.isNotEmpty() }?.let { simNumber ->
                if (isESimSwapJunctionEnabled()) {
                    this.deepLinkExecutor.execute(buildUri(AnchorURIManager.NativeId.ESIM_SWAP_JUNCTION_PAGE, mapOf("x-m" to simNumber)))
                } else {
                    deepLinkExecutor.openIdentityDocumentWelcomePage(simNumber, true)
                }
                dismiss()
            }
        }
    }

    @Inject
    lateinit var deepLinkExecutor: DeepLinkExecutor

    companion object {
        private const val SIM_NUMBER = "simNumber"

        /**
         * A null simNumber is stored as null, so a later Success does nothing.
         */
        fun newInstance(simNumber: String?): ESimOtpFragment {
            val fragment = ESimOtpFragment()
            val bundle = Bundle().apply { putString(SIM_NUMBER, simNumber) }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Does nothing when the parent is not a QuickActionDialog.
     */
    private fun dismiss() {
        (parentFragment as? QuickActionDialog)?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page view is tracked whenever the fragment is created, recreation included, because
        // savedInstanceState is not checked.
        viewModel.trackPageView()
    }

    override val viewModel: ESimOtpViewModel
        get() = otpViewModel

    override val otpCallback: (OtpUiState) -> Unit
        get() = validationStateCallback


    /**
     * Created lazily, so arguments must already be set by the time viewModel is first read.
     */
    private val otpViewModel by viewModels<ESimOtpViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ESimOtpViewModel.Factory> { factory ->
                factory.create(arguments?.getString(SIM_NUMBER), getFindStoreUrl())
            }
        }
    )
}

/*
 * Drives the fiscal-code variant of the eSIM swap welcome page. The injected use case is invoked
 * once, when the view model is constructed, and its result is handed to the base view model.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetFiscalWelcomePageDataUseCase
import it.vodafone.my190.iservices.esimswap.ui.utils.openScanDocument
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.helpers.ESimSwapWelcomePageTaggingHelper
import javax.inject.Inject

@HiltViewModel
internal class ESimSwapFiscalWelcomePageViewModel @Inject constructor(
    getFiscalWelcomePageDataUseCase: GetFiscalWelcomePageDataUseCase,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val taggingHelper: ESimSwapWelcomePageTaggingHelper
) : ESimSwapWelcomePageBaseViewModel(getFiscalWelcomePageDataUseCase()) {

    /**
     * The proceed event is tracked before navigation, so it is recorded even if opening the
     * scan-document deep link fails.
     */
    override fun onContinueClicked() {
        taggingHelper.trackFiscalCodeProceed()
        deepLinkExecutor.openScanDocument("FISCAL_CODE")
    }

    /**
     * A new tag map is built by the helper on each call.
     */
    fun getTaggingParams(): HashMap<String, String> = taggingHelper.buildDocTags()
}

/*
 * Reuses the terms-and-conditions view model for the privacy page, changing only the content path
 * it loads.
 */
package it.vodafone.my190.privacyandpolicy

import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.termsandconditions.TermAndConditionUseCase
import it.vodafone.my190.termsandconditions.TermsAndConditionsViewModel
import it.vodafone.my190.utils.AppUtils
import javax.inject.Inject

@HiltViewModel
class PrivacyAndPolicyViewModel @Inject constructor(
    termAndConditionUseCase: TermAndConditionUseCase,
    appUtils: AppUtils,
) : TermsAndConditionsViewModel(
    termAndConditionUseCase,
    appUtils
) {
    /**
     * Dots in the app version become dashes, so version 1.2.3 gives privacy-page.prehp.1-2-3.json.
     */
    override fun buildPageUrl(): String =
       "content/myvf/pages/pre-hp/privacy/privacy-page.prehp.${appUtils.version.replace(".", "-")}.json"
}

/*
 * Supplies the MFA landing page with texts read from remote config, and reports page views and
 * user actions to Tealium. Both tracking calls build the same tracker state, which changes only
 * with whether the journey is a login with MFA.
 */
package it.vodafone.my190.multifactorauth.ui.landingpage

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.TrackerState
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.mobileservices.models.MFALandingDto
import it.vodafone.my190.mobileservices.remoteconfig.getTwoFactorAuthLandingPageTexts
import it.vodafone.my190.model.twofactorauth.MFALanding
import it.vodafone.my190.tealium.TealiumTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MFALandingPageViewModel @Inject constructor(
    private val tealiumTracker: TealiumTracker,
    private val userUseCase: UserUseCase
) : ViewModel() {

    /**
     * Texts are read once when the view model is built, so later config changes don't reach this
     * instance. A missing value falls back to a default-constructed DTO.
     */
    private val mutableState: MutableStateFlow<MFALanding> = MutableStateFlow(
        MFALanding.fromDto(
            getTwoFactorAuthLandingPageTexts() ?: MFALandingDto()
        )
    )
    val state = mutableState.asStateFlow()

    /**
     * Builds a new map on each call. For example, isLoginWithMFA = true gives subCategory1 "2FA
     * Login", and false gives "2FA".
     */
    private fun buildTrackerState(isLoginWithMFA: Boolean) = TrackerState(
        "2FA",
        "2FA:Welcome",
        mutableMapOf(
            "page.category.subCategory1" to when (isLoginWithMFA) {
                true ->
                    "2FA Login"
                else ->
                    "2FA"
            },
            "page.category.subCategory2" to "Welcome",
            "page.attributes.journeyName" to "2FA",
            "page.attributes.journeyType" to "Journey"
        )
    )

    fun trackAction(action: String, isLoginWithMFA: Boolean) {
        with(buildTrackerState(isLoginWithMFA)) {
            // The action string is sent as the event, together with the shared page name, section
            // and data.
            tealiumTracker.trackEvent(pageName, action, section, data)
        }
    }

    fun trackPageView(isLoginWithMFA: Boolean) {
        with(buildTrackerState(isLoginWithMFA)) {
            tealiumTracker.trackPageWithData(pageName, section, data)
        }
    }
}

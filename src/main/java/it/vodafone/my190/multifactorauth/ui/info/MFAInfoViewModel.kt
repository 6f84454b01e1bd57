/*
 * Sends analytics for the info step. trackScreen records a page view and trackAction records an
 * event for a button label, and each call builds fresh data through buildTrackerState from the
 * current user. The screen state is created once from the user at construction and exposed
 * read-only as MFAInfoUiState.
 */
package it.vodafone.my190.multifactorauth.ui.info

import androidx.lifecycle.ViewModel
import it.vodafone.common.TrackerState
import it.vodafone.my190.domain.user.IUser
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.tealium.TealiumTracker

class MFAInfoViewModel(
    private val tealiumTracker: TealiumTracker,
    private val userUseCase: UserUseCase,
    private val isLoginWithMFA: Boolean,
) :
    ViewModel() {
    fun trackAction(action: String) {
        val trackerState = buildTrackerState()
        tealiumTracker.trackEvent(trackerState.page, action, trackerState.state, trackerState.contextData)
    }

    fun trackScreen() {
        val trackerState = buildTrackerState()
        tealiumTracker.trackPageWithData(trackerState.page, trackerState.state, trackerState.contextData)
    }

    private val mutableUiState = MutableMFAInfoUiState(userUseCase.user, isLoginWithMFA)
    val uiState: MFAInfoUiState = mutableUiState

    private fun buildTrackerState(): TrackerState {
        val user: IUser = userUseCase.user
        // Prepaid is checked first, then postpaid, then the login flag. For example, a postpaid
        // user with isLoginWithMFA true gets "2FA:Request:Setup", and a user matching none of
        // these gets an empty state.
        val pageName: String = when {
            user.isPrepaidAccount -> "2FA:Request:Login"
            user.isPostpaid -> "2FA:Request:Setup"
            isLoginWithMFA -> "2FA Login:Request:Setup"
            else -> ""
        }
        val dataMap = hashMapOf(
            "page.category.primaryCategory" to "Consumer",
            "event.eventInfo.eventName" to "journey_start",
            "event.category.eventName" to "journey",
            "page.category.subCategory1" to if (isLoginWithMFA) "2FA Login" else "2FA",
            "page.category.subCategory2" to "Configuration",
            "page.attributes.journeyName" to "2FA",
            "page.attributes.journeyType" to "Journey"
        )

        return TrackerState(
            page = "2FA",
            state = pageName,
            contextData = dataMap
        )
    }
}

/*
 * Builds the screen state once from the current user, putting a shared placeholder string in place
 * of missing fields, and exposes it as a read-only StateFlow. A delete request shows the reload
 * indicator, runs the delete use case and stores each emitted result in the state until
 * clearDeleteResult sets it back to null. The two bottom-sheet setters change only their
 * visibility flag and fire the matching tracking events.
 */
package it.vodafone.my190.userInfo.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.R
import it.vodafone.my190.application.MyVodafoneApplication
import it.vodafone.my190.deleteAccount.domain.usecase.DeleteAccountUseCase
import it.vodafone.my190.deleteAccount.domain.usecase.helpers.DeleteAccountTaggingHelper
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.features.isIdLoginEnabled
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UserInfoViewModel @Inject constructor(
    userUseCase: UserUseCase,
    private val eventManager: LiveEventManager,
    private val taggingHelper: DeleteAccountTaggingHelper,
    private val getDeleteAccountUseCase: DeleteAccountUseCase
) : ViewModel() {

    private val emptyValue = MyVodafoneApplication.getInstance().getString(R.string.empty_value)

    /**
     * Profile values are copied into strings only here, at construction, so later changes to the
     * user never reach this state; email and full name fall back to the placeholder unless
     * hasPersonalData is true.
     */
    private val mutableState = MutableStateFlow(
        UserInfoState(
            isIdLoginEnabled = isIdLoginEnabled(),
            userEmail = if (userUseCase.user.hasPersonalData)
                userUseCase.user.email ?: emptyValue
            else emptyValue,
            userNameSurname = userUseCase
                .user
                .takeIf { it.hasPersonalData }
                ?.let { "${it.name} ${it.userName}" } ?: emptyValue,
            username = userUseCase.user.username ?: emptyValue,
            fiscalCode = userUseCase.user.fiscalCode ?: emptyValue,
            customerId = userUseCase.user.customerId ?: emptyValue,
            contactId = userUseCase.user.contactId ?: emptyValue,
            vodafoneNumbers = userUseCase.user.vodafoneNumbers?.joinToString("\n") ?: emptyValue,
            deleteResult = null,
            showBeginDeactBottomSheet = false,
            showCompleteDeactBottomSheet = false
        )
    )

    val state: StateFlow<UserInfoState> = mutableState.asStateFlow()

    fun onDeleteAccountRequested() {
        taggingHelper.trackSubmitClick()
        // The reload indicator is turned on before the request starts and is turned off only when
        // the use case emits a result.
        eventManager.setReloadStatus(true, null)
        deleteAccount()
    }

    private fun deleteAccount() {
        viewModelScope.launch {
            // Each emission hides the reload indicator and replaces deleteResult, so the last
            // emitted result is the one kept.
            getDeleteAccountUseCase().collect { result ->
                eventManager.setReloadStatus(false, null)
                mutableState.update { it.copy(deleteResult = result) }
            }
        }
    }

    fun clearDeleteResult() {
        mutableState.update { it.copy(deleteResult = null) }
    }

    fun setShowBeginDeactBottomSheet(show: Boolean, isUserInteraction: Boolean) {
        mutableState.update { it.copy(showBeginDeactBottomSheet = show) }
        if (show) {
            taggingHelper.trackDeleteAccountClick()
            taggingHelper.trackCheckoutPageView()
        } else if (isUserInteraction) {
            taggingHelper.trackCancelClick()
        }
    }

    fun setShowCompleteDeactBottomSheet(show: Boolean) {
        mutableState.update { it.copy(showCompleteDeactBottomSheet = show) }
        if (show) {
            taggingHelper.trackDeleteAccountTypePageView()
        }
    }
}

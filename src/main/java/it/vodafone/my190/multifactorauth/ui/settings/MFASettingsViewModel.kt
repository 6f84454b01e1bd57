/*
 * Builds the settings UI state once, when the ViewModel is constructed, and exposes it only
 * through the read-only interface.
 */
package it.vodafone.my190.multifactorauth.ui.settings

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.domain.user.UserUseCase
import javax.inject.Inject

@HiltViewModel
class MFASettingsViewModel @Inject constructor(private val userUseCase: UserUseCase) : ViewModel() {

    private val mutableUiState: MutableMFASettingsUiState

    val uiState: MFASettingsUiState

    init {
        // Treats missing MFA user info as not enrolled, the same as isValidated() returning false.
        mutableUiState = MutableMFASettingsUiState(userUseCase.getMfaUserInfo()?.isValidated() == true)
        uiState = mutableUiState
    }
}

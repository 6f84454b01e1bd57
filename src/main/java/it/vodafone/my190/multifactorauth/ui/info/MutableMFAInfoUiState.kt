/*
 * Fills the screen's texts, action and tracking labels once, in init, choosing between a
 * configure-number variant and a login variant based on the user's flags. Texts come from the
 * content manager by resource id. All fields except action and secondaryButtonLabel are Compose
 * snapshot state.
 */
package it.vodafone.my190.multifactorauth.ui.info

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.my190.R
import it.vodafone.my190.domain.user.IUser
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction

internal class MutableMFAInfoUiState(iUser: IUser, isLoginWithMFA: Boolean = false) : MFAInfoUiState {
    override var description: String by mutableStateOf("")
    override var primaryButtonLabel: String by mutableStateOf("")
    /**
     * Read once at construction and shared by both variants.
     */
    override val secondaryButtonLabel: String =
        VFGContentManager.getValueById(R.string.mfa_configure_number_info_view_secondary_button_label)
    /**
     * Stays QUIT when the user is neither postpaid nor prepaid and isLoginWithMFA is false, which
     * also leaves the description and primary label empty.
     */
    override var action: MFAAction = MFAAction.QUIT
    override var primaryTracking: String by mutableStateOf("")
    override var secondaryTracking: String by mutableStateOf("")

    init {
        // Postpaid or login-with-MFA takes precedence over prepaid, so a prepaid user in the login
        // flow sees the configure-number texts.
        if (iUser.isPostpaid || isLoginWithMFA) {
            this.description = VFGContentManager
                .getValueById(R.string.mfa_configure_number_info_view_description)
            primaryButtonLabel = VFGContentManager
                .getValueById(R.string.mfa_configure_number_info_view_primary_button_label)
            action = MFAAction.ON_CONFIGURE_NUMBER_CONTINUE
            this.primaryTracking = "2FA:Request:Setup:Continua"
            secondaryTracking = "2FA:Request:Setup:Annulla"

        } else if (iUser.isPrepaidAccount) {
            description = VFGContentManager
                .getValueById(R.string.mfa_login_info_view_description)
            primaryButtonLabel = VFGContentManager
                .getValueById(R.string.mfa_login_info_view_primary_button_label)
            action = MFAAction.ON_AUTHENTICATION_INFO
            primaryTracking = "2FA:Request:Accedi"
            secondaryTracking = "2FA:Request:Annulla"
        }
    }
}

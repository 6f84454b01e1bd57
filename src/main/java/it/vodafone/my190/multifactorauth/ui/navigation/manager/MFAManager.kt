/*
 * Decides, when an MFA operation is requested, whether to run the target action directly, call an
 * unauthorized callback, or open MFAFlowQuickActionDialog through QuickActionDialogManager. The
 * choice rests on the isIdLoginEnabled feature check, mfaUserUseCase.mfaEnabled, whether the user
 * holds a token, and the operation. The dialog gets both factories, the use case and the
 * callbacks, so the navigation inside it is built there rather than by this class.
 */
package it.vodafone.my190.multifactorauth.ui.navigation.manager

import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.features.isIdLoginEnabled
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase
import it.vodafone.my190.multifactorauth.ui.dialog.MFAFlowQuickActionDialog
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModelFactory
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager

class MFAManager(
    private val quickActionDialogManager: QuickActionDialogManager,
    private val navigationManagerFactory: MFANavigationManagerFactory,
    private val navigationViewModelFactory: MFANavigationViewModelFactory.AssistedFactory,
    private val mfaUserUseCase: MFAUserUseCase,
    private val userUseCase: UserUseCase
) {
    /**
     * Every callback is optional, and a null anchor on a direct path does nothing. isLoginWithMFA
     * matters only when the dialog is opened.
     */
    fun launchFlow(
        operation: MFAOperation,
        doActionOnClosing: (() -> Unit)? = null,
        actionLaunchTargetAnchor: (() -> Unit)? = null,
        isLoginWithMFA: Boolean = false,
        onUnauthorizedIdLogin: (() -> Unit)? = null,
    ) {
        // With isIdLoginEnabled set, the dialog is never shown. An enabled user goes straight to the
        // target. Otherwise onUnauthorizedIdLogin runs if given, and if it is null nothing
        // happens.
        if (isIdLoginEnabled()) {
            if (mfaUserUseCase.mfaEnabled) {
                actionLaunchTargetAnchor?.invoke()
                return
            }
            if (onUnauthorizedIdLogin != null) {
                onUnauthorizedIdLogin()
                return
            }
        } else {
            // Without isIdLoginEnabled, a token skips the dialog only for PROTECTED. Every other
            // operation always opens it.
            if (userUseCase.user.hasToken() && (operation == MFAOperation.PROTECTED)) {
                actionLaunchTargetAnchor?.invoke()
            } else {
                // The dialog is shown under the tag twoFactorAuthStartFlow. doActionOnClosing goes
                // only to the dialog and is never called on the direct paths.
                quickActionDialogManager.showDialog(
                    MFAFlowQuickActionDialog(
                        navigationManagerFactory,
                        navigationViewModelFactory,
                        mfaUserUseCase,
                        operation,
                        doActionOnClosing,
                        actionLaunchTargetAnchor,
                        isLoginWithMFA
                    ),
                    tag = "twoFactorAuthStartFlow"
                )
            }
        }
    }
}

/*
 * Dagger assisted factory: callers pass the dialog and the target action, and Dagger injects the
 * TealiumTracker into MFANavigationManager.
 */
package it.vodafone.my190.multifactorauth.ui.navigation.manager

import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MFANavigationManagerFactory {
    fun create(
        dialog: QuickActionDialog,
        actionLaunchTargetAnchor: (() -> Unit)?
    ): MFANavigationManager
}

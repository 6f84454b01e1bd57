/*
 * Routes authentication error codes either to a deep link or to the owner's error display. A
 * caller sets owner first; handleAuthError then picks a branch by code and either builds and runs
 * a URI through the DeepLinkExecutor or forwards code and message to the owner. While owner is
 * null, errors that reach reportError are silently dropped.
 */
package it.vodafone.my190.authentication.view

import androidx.compose.runtime.internal.StabilityInferred
import it.vodafone.my190.datamodels.StartFlowDataModel
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.features.isOnboardingUserNoItem
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AuthUIHelper @Inject constructor(
  private val liveEventManager: LiveEventManager,
  private val quickActionDialogManager: QuickActionDialogManager,
  private val deepLinkExecutor: DeepLinkExecutor,
) {
  var owner: AuthUIHelperOwner? = null

  private fun reportError(code: String, message: String?) {
    owner?.showError(code, message)
  }

  fun handleAuthError(code: String, message: String?) {
    when (code) {
      // Temporary password errors open the OTP overlay in forced mode
      "temporary-password" -> {
        deepLinkExecutor.execute(
          buildUri(
            AnchorURIManager.NativeId.OTP,
            mapOf("overlayType" to "forced")
          ),
        )
      }

      "user-no-items" -> {
        // When the onboarding check passes, the action URI is looked up in the StartFlowDataModel
        // singleton under onboarding_user_no_items; otherwise this code is shown like any other
        // error.
        if (isOnboardingUserNoItem()) {
          val uri = StartFlowDataModel.getInstance().resolveActionUri("onboarding_user_no_items")
          deepLinkExecutor.execute(uri)
        } else {
          reportError(code, message)
        }
      }

      else -> {
        reportError(code, message)
      }
    }
  }
}

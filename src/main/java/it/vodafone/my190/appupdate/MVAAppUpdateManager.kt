package it.vodafone.my190.appupdate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import it.vodafone.common.MyVFLog
import it.vodafone.common.SimpleActivityLifecycleCallbacks
import it.vodafone.common.SnackbarAction
import it.vodafone.common.showSnackbar
import it.vodafone.my190.R
import it.vodafone.my190.activity.OnActivityPerformer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app-update management class.
 * Handles the app update flow.
 * Constructor is annotated with @Inject so that Hilt can provide this class that is scoped with @Singleton.
 */
@Singleton
class MVAAppUpdateManager @Inject constructor(
  application: Application,
  private val appUpdateManager: AppUpdateManager,
  private val onActivityPerformer: OnActivityPerformer
) {
  /**
   * Holds the launchers of the ComponentActivities not yet destroyed; the one from the most
   * recently created is used. While it is empty, checkAndRunUpdate stores the callback but does
   * nothing else.
   */
  private val updateLaunchers = LinkedHashMap<Activity, ActivityResultLauncher<IntentSenderRequest>>()
  /**
   * Only the latest callback is kept. Each checkAndRunUpdate call replaces it.
   */
  private var onComplete: (() -> Unit)? = null

  private val installStateListener =
    InstallStateUpdatedListener { state -> onInstallStateUpdated(state) }

  private val lifecycleCallback = object : SimpleActivityLifecycleCallbacks() {
    private fun initializeResultLauncher(activity: ComponentActivity) {
      MyVFLog.debug(tag, "initializeResultLauncher() called with: activity = $activity")
      // AndroidX only allows registering before the activity reaches STARTED, so this has to run
      // in onActivityCreated.
      updateLaunchers[activity] = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), ::onUpdateResultReceived
      )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      if (activity is ComponentActivity) {
        // Register the result launcher used by the update flow.
        initializeResultLauncher(activity)
      }

      // Register listener for Flexible Updates.
      appUpdateManager.registerListener(installStateListener)
    }

    override fun onActivityDestroyed(activity: Activity) {
      updateLaunchers.remove(activity)
      // Unregister listener for Flexible Updates.
      appUpdateManager.unregisterListener(installStateListener)
    }
  }

  init {
    // Register an activity lifecycle callback that sets up the result launcher for the
    // update flow and registers/unregisters the InstallStateUpdatedListener.
    application.registerActivityLifecycleCallbacks(lifecycleCallback)
  }

  /**
   * Activity result listener
   */
  private fun onUpdateResultReceived(result: ActivityResult) {
    handleUpdateResult(result.resultCode)
  }

  /**
   * Handle the update flow result.
   */
  private fun handleUpdateResult(resultCode: Int) {
    // A non-OK code, such as the user declining, is only logged. The flow continues exactly as on
    // success.
    if (resultCode != Activity.RESULT_OK) {
      MyVFLog.debug(tag, "Update flow failed! Result code: $resultCode")
    } else {
      MyVFLog.debug(tag, "Update flow success!")
    }

    // Continue
    onComplete?.invoke()
  }

  /**
   * Listener for Flexible Update downloads
   */
  private fun onInstallStateUpdated(state: InstallState) {
    // The error is checked before the status, so a failed state never shows the restart snackbar.
    if (state.installErrorCode() != InstallErrorCode.NO_ERROR) {
      handleInstallError(state.installErrorCode())
    } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
      popupSnackbarForCompleteUpdate()
    }
  }

  /**
   * Displays the snackbar notification and call to action.
   */
  private fun popupSnackbarForCompleteUpdate() {
    // The snackbar stays until dismissed. Its action calls completeUpdate, which installs the
    // already downloaded update.
    onActivityPerformer.runWhenReady { activity ->
      activity.showSnackbar(
        R.string.app_update_downloaded,
        Snackbar.LENGTH_INDEFINITE,
        SnackbarAction(
          R.string.app_update_downloaded_action,
          R.color.colorPrimary
        ) { appUpdateManager.completeUpdate() })
    }
  }

  /**
   * The error code is logged only. The user sees the same generic failure message for every code.
   */
  private fun handleInstallError(errorCode: Int) {
    onActivityPerformer.runWhenReady { activity ->
      activity.showSnackbar(
        R.string.app_update_fail,
        Snackbar.LENGTH_LONG
      )
    }

    MyVFLog.debug(tag, "Install failed with error code: $errorCode")
  }

  /**
   * Checks for an available flexible update and starts the update flow,
   * otherwise shows a pending update or invokes [onComplete].
   */
  fun checkAndRunUpdate(onComplete: () -> Unit) {
    this.onComplete = onComplete

    updateLaunchers.values.lastOrNull()?.let { launcher ->
      MyVFLog.debug(tag, "checkAndRunUpdate")

      // Checks that the platform will allow the specified type of update.
      appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
        val isUpdateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        // Only flexible updates are started here. An update that allows only IMMEDIATE falls
        // through to the pending check or to onComplete.
        val isFlexible = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        val isPendingUpdate = info.installStatus() == InstallStatus.DOWNLOADED

        // On this path onComplete runs later, from handleUpdateResult, once the update dialog
        // returns.
        if (isUpdateAvailable && isFlexible) {
          MyVFLog.debug(tag, "checkAndRunUpdate: isUpdateAvailable && isFlexible")

          // Request the update.
          appUpdateManager.startUpdateFlowForResult(
            info, launcher, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
          )
        } else if (isPendingUpdate) {
          MyVFLog.debug(tag, "checkAndRunUpdate: pendingUpdate")
          // onComplete is not invoked on this path; the user is asked to restart instead.
          popupSnackbarForCompleteUpdate()
        } else {
          MyVFLog.debug(tag, "checkAndRunUpdate: else")
          // Runs when no update is available or allowed, so the caller proceeds immediately.
          onComplete()
        }
      }.addOnFailureListener { e ->
        MyVFLog.debug(tag, "checkAndRunUpdate: failure $e")
        onComplete()
      }
    }
  }

  companion object {
    val tag = MVAAppUpdateManager::class.simpleName
  }
}

/*
 * Routes taps on menu and bottom-bar entries to deep-link anchors. Each public entry point first
 * asks checkEntryAvailable, which may show an error dialog through DialogManager. Only when that
 * check returns true does it set the shared TrackerConstants.defaultTag and pass the entry's
 * actionUrl to DeepLinkExecutor. The activity is reached through a lazily created weak reference,
 * so any step that needs it does nothing once the activity is gone. The secondary constructor
 * chosen decides the optional collaborators: a MainPresenter enables onBottomBarClick, and a
 * UserUseCase lets handleEntryClick pick its path from the user's contract type.
 */
package it.vodafone.my190.presentation.deeplinking

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.main.MainPresenter
import it.vodafone.my190.model.net.menu.model.MenuEntry
import it.vodafone.my190.model.net.menu.model.MenuEntryWithCustomTracking
import it.vodafone.my190.presentation.dialog.DialogManager
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.tealium.model.TrackActionData
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class AnchorClickHandler(
    fragmentActivity: FragmentActivity?,
    private val tealiumTracker: TealiumTracker,
    private val deepLinkExecutor: DeepLinkExecutor
) {

    /**
     * Set only by the UserUseCase constructor; while it is null, handleEntryClick skips the user
     * check and goes straight to the activity branch.
     */
    private var userUseCase: UserUseCase? = null
    /**
     * Set only by the MainPresenter constructor; while it is null, onBottomBarClick returns
     * without doing anything.
     */
    private var mainPresenter: MainPresenter? = null
    /**
     * The weak reference is created on first access rather than at construction, and it does not
     * keep the activity alive, so get() may later return null.
     */
    private val activityWeakRef = lazy { WeakReference<FragmentActivity>(fragmentActivity) }

    constructor(
        fragmentActivity: FragmentActivity?,
        mainPresenter: MainPresenter?,
        tealiumTracker: TealiumTracker,
        deepLinkExecutor: DeepLinkExecutor
    ) : this(fragmentActivity, tealiumTracker, deepLinkExecutor) {
        this.mainPresenter = mainPresenter
    }

    constructor(
        fragmentActivity: FragmentActivity?,
        userUseCase: UserUseCase,
        tealiumTracker: TealiumTracker,
        deepLinkExecutor: DeepLinkExecutor
    ) : this(fragmentActivity, tealiumTracker, deepLinkExecutor) {
        this.userUseCase = userUseCase
    }

    // Shows an error dialog and returns false when the entry can't be opened
    private fun checkEntryAvailable(menuEntry: MenuEntry?): Boolean {
        // With no live activity or a null entry, no dialog can be shown and the method falls
        // through to false.
        getActivityWeakRef().get()?.let { fragmentActivity ->
            menuEntry?.let { entry ->
                val resources = fragmentActivity.applicationContext.resources

                val errorDialogTitle: String =
                    resources.getString(R.string.error_dialog_title)

                val errorMessage: String =
                    resources.getString(R.string.error_dialog_should_login_message)

                val warningMessage: String =
                    resources.getString(R.string.error_dialog_disabled_anchor_message)

                // The branches are tried in order, and only the else branch returns true; a
                // non-empty disabledMessage on the entry replaces the default resource text in
                // either dialog.
                when {
                    entry.isActionAvailable -> DialogManager.showErrorDialog(
                        tealiumTracker,
                        fragmentActivity.supportFragmentManager,
                        errorDialogTitle,
                        if (TextUtils.isEmpty(entry.disabledMessage)) errorMessage else entry.disabledMessage
                    )
                    // A null or empty actionUrl gets the disabled-anchor text rather than the
                    // login text.
                    TextUtils.isEmpty(entry.actionUrl) -> DialogManager.showErrorDialog(
                        tealiumTracker,
                        fragmentActivity.supportFragmentManager,
                        errorDialogTitle,
                        if (TextUtils.isEmpty(entry.disabledMessage)) warningMessage else entry.disabledMessage
                    )
                    else -> {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun getActivityWeakRef(): WeakReference<FragmentActivity> {
        return activityWeakRef.value
    }

    /**
     * This is a case-insensitive substring match, so an url containing overlayType=full counts; a
     * null url gives false.
     */
    private fun isForcedOverlay(actionUrl: String?): Boolean =
        actionUrl?.contains("overlayType=FORCED", true) == true ||
                actionUrl?.contains("overlayType=FULL", true) == true

    /**
     * Returns false for a null entry, a null actionUrl or a failed availability check, and in
     * those cases neither the anchor nor the tracking event runs.
     */
    private fun handleCustomTrackedEntry(menuEntry: MenuEntryWithCustomTracking?): Boolean {
        menuEntry?.let {
            it.actionUrl?.let { anchor ->
                if (checkEntryAvailable(it)) {
                    // The shared defaultTag is written before executeAnchor is called, and the
                    // entry's own Tealium event is sent only after the anchor has been handed
                    // over.
                    TrackerConstants.defaultTag = "menu"
                    deepLinkExecutor.executeAnchor(anchor, "menu")
                    val trackActionData: TrackActionData = it.trackActionData
                    tealiumTracker.trackEvent(
                        trackActionData.page,
                        trackActionData.action,
                        trackActionData.state,
                        trackActionData.additionalContextData
                    )
                    return true
                }
            }
        }
        return false
    }

    fun onBottomBarClick(menuEntry: MenuEntry?, useImageState: Boolean) {
        if (menuEntry != null && mainPresenter != null && checkEntryAvailable(menuEntry)) {
            // With useImageState set, the entry's id becomes the presenter's selected page, unless
            // the url asks for a FORCED or FULL overlay, which leaves the current selection
            // unchanged.
            if (useImageState && !isForcedOverlay(menuEntry.actionUrl)) {
                mainPresenter?.selectedPage?.value = menuEntry.id
            }
            TrackerConstants.defaultTag = "bottomBar"
            deepLinkExecutor.executeAnchor(menuEntry.actionUrl, "bottombar")
        }
    }

    fun handleMenuEntry(menuEntry: MenuEntry?): Boolean {
        // Entries with custom tracking take their own path. Other entries need a non-null
        // actionUrl before the availability check runs, so a null url returns false without any
        // dialog.
        return when (menuEntry) {
            is MenuEntryWithCustomTracking ->
                handleCustomTrackedEntry(menuEntry)
            else ->
                if (menuEntry?.actionUrl != null && checkEntryAvailable(menuEntry)) {
                    TrackerConstants.defaultTag = "menu"
                    deepLinkExecutor.executeAnchor(menuEntry.actionUrl, "menu")
                    true
                } else false
        }
    }

    fun handleEntryClick(menuEntry: MenuEntry?): Boolean {
        // Users who are not postpaid, or who are landline, get the regular menu handling. Everyone
        // else falls through to the branch below, as does any call made without a user or a
        // UserUseCase, and that branch executes no anchor.
        userUseCase?.user?.let {
            if (!it.isPostpaid || it.isLandline) {
                return handleMenuEntry(menuEntry)
            }
        }
        // Returns false when the activity is gone. Otherwise the result is true whenever the entry
        // passes checkEntryAvailable, but only the SETTINGS entry triggers any navigation.
        return getActivityWeakRef().get()?.run {
            when {
                menuEntry?.let { checkEntryAvailable(it) } == true -> {
                    // The cast requires the host activity to be a MainActivity and throws a
                    // ClassCastException otherwise.
                    if (menuEntry?.id == "SETTINGS") {
                        (this as MainActivity).openDeepLinkAt(49, null)
                    }
                    true
                }
                else -> {
                    false
                }
            }
        } ?: false
    }
}

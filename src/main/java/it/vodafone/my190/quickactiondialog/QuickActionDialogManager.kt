/*
 * Entry point for quick-action dialogs: each public method passes a view and its settings to one
 * shared QuickActionDialogHelper. Callers can show any view, an EOL dialog whose model comes from
 * the factory, or a session-expired dialog built here from localized strings. The last two wrap
 * their model in QuickActionDialog with the TealiumTracker, cap the height at 0.8 and use fixed
 * tags.
 */
package it.vodafone.my190.quickactiondialog

import com.lorrania.foundation.localization.VFGContentManager
import com.lorrania.foundation.ui.quickaction.QuickActionViewInterface
import it.vodafone.my190.R
import it.vodafone.my190.activity.OnActivityPerformer
import it.vodafone.my190.eol.EOL
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.quickactiondialog.basic.QuickActionDialog
import it.vodafone.my190.quickactiondialog.basic.QuickActionDialogModelFactory
import it.vodafone.my190.quickactiondialog.basic.model.QuickActionDialogModel
import it.vodafone.my190.tealium.TealiumTracker

class QuickActionDialogManager(
    private val quickActionDialogModelFactory: QuickActionDialogModelFactory,
    private val tealiumTracker: TealiumTracker,
    private val onActivityPerformer: OnActivityPerformer,
) {

    /**
     * Created once per manager with the manager's own OnActivityPerformer, so dialogs from every
     * method wait for the same activity readiness.
     */
    private val helper = QuickActionDialogHelper(onActivityPerformer)

    fun showDialog(
        quickActionView: QuickActionViewInterface,
        cancelable: Boolean = true,
        maxHeightPercent: Double = 0.95,
        tag: String
    ) {
        helper.showDialog(quickActionView, cancelable, maxHeightPercent, tag)
    }

    fun showEolDialog(eol: EOL) {
        // The model decides whether this dialog can be dismissed. The "eol" tag keeps it apart
        // from the "sessionExpired" dialog.
        quickActionDialogModelFactory.create(eol).also { model ->
            helper.showDialog(
                quickActionView = QuickActionDialog(model, null, tealiumTracker),
                cancelable = model.cancelable,
                maxHeightPercent = 0.8,
                tag = "eol"
            )
        }
    }

    fun showSessionError(message: String? = null) {
        val title = VFGContentManager.getValueById(R.string.default_dialog_title)
        // Any non-null message replaces the localized session-expired text, even an empty one.
        // Only null falls back to the localized text.
        val description = message
            ?: VFGContentManager.getValueById(R.string.error_dialog_session_expired_message)
        val model = QuickActionDialogModel(
            title = title,
            description = description,
            cancelable = false,
            primaryButton = QuickActionDialogModel.ActionButton(
                VFGContentManager.getValueById(R.string.default_dialog_restart_btn),
            ) {
                // The restart action runs only if the ready activity is a MainActivity. The safe
                // cast turns any other activity into a no-op.
                onActivityPerformer.runWhenReady {
                    (it as? MainActivity)?.onRestartConfirmed()
                }
            },
            secondaryButton = QuickActionDialogModel.ActionButton(
                VFGContentManager.getValueById(R.string.default_dialog_chiudi_btn),
            ) {
                // Cancel goes through the same readiness wait and MainActivity check as restart,
                // then calls onRestartCanceled.
                onActivityPerformer.runWhenReady {
                    (it as? MainActivity)?.onRestartCanceled()
                }
            }
        )

        // The model is built with cancelable false, so neither dragging nor tapping outside
        // dismisses this dialog, and the user has to pick a button.
        helper.showDialog(
            quickActionView = QuickActionDialog(model, null, tealiumTracker),
            cancelable = model.cancelable,
            maxHeightPercent = 0.8,
            tag = "sessionExpired"
        )
    }
}

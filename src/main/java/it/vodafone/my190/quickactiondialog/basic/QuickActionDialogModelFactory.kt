/*
 * Builds a QuickActionDialogModel from an EOL. Only an EOLWarning gives a cancelable dialog with a
 * second button that just dismisses it. Any other EOL gets cancelable false and only the primary
 * button.
 */
package it.vodafone.my190.quickactiondialog.basic

import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.eol.EOL
import it.vodafone.my190.iservices.activeoffersdetails.extenisions.dismissDialog
import it.vodafone.my190.quickactiondialog.basic.model.QuickActionDialogModel

class QuickActionDialogModelFactory(private val deepLinkExecutor: DeepLinkExecutor) {

    fun create(
        eol: EOL
    ): QuickActionDialogModel {
        // The primary action first dismisses the dialog through the clicked view, then runs the
        // EOL's deep link.
        return QuickActionDialogModel(
            title = eol.title,
            description = eol.description,
            cancelable = eol is EOL.EOLWarning,
            primaryButton = QuickActionDialogModel.ActionButton(
                label = eol.action.label,
                action = {
                    it.dismissDialog()
                    deepLinkExecutor.execute(eol.action.deepLink)
                }
            ),
            secondaryButton = if (eol is EOL.EOLWarning) {
                // The is check above smart-casts eol, so cancelLabel can be read here.
                QuickActionDialogModel.ActionButton(
                    label = eol.cancelLabel,
                    action = {
                        it.dismissDialog()
                    }
                )
            } else null
        )
    }
}

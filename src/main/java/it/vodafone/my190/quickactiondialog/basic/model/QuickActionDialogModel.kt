/*
 * Holds what a basic quick-action dialog shows. By default it is cancelable, has one button, shows
 * the title in the header and has no icon.
 */
package it.vodafone.my190.quickactiondialog.basic.model

import android.view.View

data class QuickActionDialogModel(
    val title: String,
    val description: String,
    val cancelable: Boolean = true,
    val primaryButton: ActionButton,
    val secondaryButton: ActionButton? = null,
    val hasContentTitle: Boolean = false,
    val hasIcon: Boolean = false
) {

    /**
     * Each action receives the view that was clicked.
     */
    data class ActionButton(
        val label: String,
        val action: (View) -> Unit

    )
}

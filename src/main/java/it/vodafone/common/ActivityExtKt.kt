package it.vodafone.common

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Show a Snackbar with the given parameters.
 * If [snackbarAction] is not null, it will show the Snackbar with action.
 * @param message The message to show.
 * @param snackbarLength The length of the Snackbar (default is Snackbar.LENGTH_LONG).
 * @param snackbarAction The action to perform when the Snackbar action is clicked.
 *                 It will be set to null by default.
 */
fun Activity.showSnackbar(
    @StringRes message: Int,
    snackbarLength: Int = Snackbar.LENGTH_LONG,
    snackbarAction: SnackbarAction? = null,
) {
    // The snackbar is attached to android.R.id.content, so it must be called once the Activity's
    // content view exists.
    val snack =
        Snackbar.make(
            findViewById<View>(android.R.id.content)!!,
            getString(message),
            snackbarLength,
        )
    if (snackbarAction != null) {
        // The label and colour are resource IDs resolved here, and a tap on the action runs
        // snackbarAction.action.
        snack.setAction(getString(snackbarAction.label)) { snackbarAction.action.invoke() }
        // getColor(Int) on Context needs API 23 or above.
        snack.setActionTextColor(getColor(snackbarAction.labelColor))
    }
    snack.show()
}

/*
 * Dismisses the direct parent fragment if it is an OverlayDialogInterface; otherwise nothing
 * happens.
 */
package it.vodafone.my190.utils

import androidx.fragment.app.Fragment
import it.vodafone.my190.overlay.OverlayDialogInterface

fun Fragment.dismissParentOverlay() {
    val parentFragment = parentFragment
    if (parentFragment is OverlayDialogInterface) {
        parentFragment.dismiss()
    }
}

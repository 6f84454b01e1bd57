/*
 * Lets a view close the QuickActionDialog that hosts it, or an OverlayDialogInterface one or two
 * fragment levels above the fragment that holds the view.
 */
package it.vodafone.my190.iservices.activeoffersdetails.extenisions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import it.vodafone.my190.overlay.OverlayDialogInterface

fun View.dismissDialog() {
    // findFragment throws if the view has no owning fragment. A host that is not a
    // QuickActionDialog fails the typed assignment.
    val osasFragment: QuickActionDialog = FragmentManager.findFragment(this)
    osasFragment.dismiss()
}

fun View.closeParentOverlay() {
    val overlayDialogManager =
        FragmentManager.findFragment<Fragment>(this).parentFragment as? OverlayDialogInterface
    overlayDialogManager?.dismiss()
}

fun View.closeGrandparentOverlay() {
    val overlayDialogManager =
        FragmentManager.findFragment<Fragment>(this).parentFragment?.parentFragment as? OverlayDialogInterface
    overlayDialogManager?.dismiss()
}

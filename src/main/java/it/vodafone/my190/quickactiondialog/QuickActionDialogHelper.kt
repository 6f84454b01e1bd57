/*
 * Shows a quick-action bottom dialog that holds a caller-supplied view. showDialog defers its work
 * through OnActivityPerformer.runWhenReady. Inside that callback it takes the activity's
 * supportFragmentManager, configures a QuickAction.Builder with createBuilder and shows the result
 * under the given tag.
 */
package it.vodafone.my190.quickactiondialog

import androidx.fragment.app.FragmentManager
import com.lorrania.foundation.ui.quickaction.QuickAction
import com.lorrania.foundation.ui.quickaction.QuickActionBackgroundType
import com.lorrania.foundation.ui.quickaction.QuickActionViewInterface
import it.vodafone.my190.activity.OnActivityPerformer

internal class QuickActionDialogHelper(
    private val onActivityPerformer: OnActivityPerformer
) {

    fun showDialog(
        quickActionView: QuickActionViewInterface,
        cancelable: Boolean,
        maxHeightPercent: Double,
        tag: String
    ) {
        // The fragment manager is read inside the callback, so it belongs to the activity that is
        // ready when the block runs, not to one captured at call time.
        onActivityPerformer.runWhenReady { activity ->
            createBuilder(
                activity.supportFragmentManager, quickActionView, cancelable, maxHeightPercent
            ).show(tag)
        }
    }

    private fun createBuilder(
        fragmentManager: FragmentManager,
        quickActionView: QuickActionViewInterface,
        cancelable: Boolean,
        maxHeightPercent: Double
    ): QuickAction.Builder {
        // One flag controls dismissal. With cancelable false, the dialog can be neither dragged
        // away nor closed by a tap outside. Margins and bottom padding are always removed, and the
        // background is always white.
        return QuickAction.Builder(fragmentManager)
            .setRemoveHorizontalMargins(true)
            .setRemovePaddingBottom(true)
            .setDraggable(cancelable)
            .setContentView(quickActionView)
            .setMaxHeightPercent(maxHeightPercent)
            .setCanceledOnTouchOutside(cancelable)
            .setBackgroundType(QuickActionBackgroundType.WHITE)
    }
}

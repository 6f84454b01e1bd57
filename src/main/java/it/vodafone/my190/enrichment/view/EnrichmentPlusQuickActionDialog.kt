/*
 * Builds the content of the enrichment quick-action dialog by inflating a container layout. It
 * sets the dialog's title from the content manager and hides the close button. It then places a
 * new EnrichmentPlusFragment into that container through the dialog's child fragment manager.
 */
package it.vodafone.my190.enrichment.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrania.foundation.localization.VFGContentManager
import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import com.lorrania.foundation.ui.quickaction.QuickActionViewInterface
import it.vodafone.my190.R
import it.vodafone.my190.databinding.QuickActionDialogContainerBinding

class EnrichmentPlusQuickActionDialog : QuickActionViewInterface {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, dialog: QuickActionDialog): View {
        val binding = QuickActionDialogContainerBinding.inflate(inflater, container, false)
        // commit() only schedules the transaction, so the fragment is placed after this root is
        // returned and attached.
        showEnrichmentFragment(dialog)
        return binding.root
    }

    private fun showEnrichmentFragment(dialog: QuickActionDialog) {
        val enrichmentPlusFragment = EnrichmentPlusFragment()
        dialog.setTitle(VFGContentManager.getValueById(R.string.enrichment_otp_qad_title))
        // With no close button, the user can leave the dialog only through the back, drag or
        // outside-click paths that the fragment's dismiss listener handles.
        dialog.setCloseButtonVisible(false)
        dialog.childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(R.id.quick_action_dialog_view_container, enrichmentPlusFragment)
            // The entry is named after the fragment's simple class name in the dialog's child back
            // stack.
            addToBackStack(EnrichmentPlusFragment::class.java.simpleName)
            commit()
        }
    }
}

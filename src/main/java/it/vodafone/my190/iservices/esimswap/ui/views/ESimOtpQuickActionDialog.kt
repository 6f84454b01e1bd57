/*
 * Hosts the OTP step in a quick action dialog: createView inflates the container layout, then
 * starts a child transaction that puts an ESimOtpFragment, built from the given SIM number, into
 * that container.
 */
package it.vodafone.my190.iservices.esimswap.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import com.lorrania.foundation.ui.quickaction.QuickActionViewInterface
import it.vodafone.my190.R
import it.vodafone.my190.databinding.QuickActionDialogContainerBinding
import it.vodafone.my190.iservices.esimswap.ui.ESimOtpFragment

/** QuickActionViewInterface that shows ESimOtpFragment inside a QuickActionDialog.
 */
class ESimOtpQuickActionDialog(private val simNumber: String?) : QuickActionViewInterface {

    private fun showOtpFragment(dialog: QuickActionDialog) {
        val fragment = ESimOtpFragment.newInstance(simNumber)
        // Hides the dialog's own close button before the fragment is placed.
        dialog.setCloseButtonVisible(false)
        dialog.childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(R.id.quick_action_dialog_view_container, fragment)
            // The back stack entry is named after the fragment's simple class name.
            addToBackStack(fragment::class.java.simpleName)
        }.commit()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        dialog: QuickActionDialog
    ): View {
        val binding: QuickActionDialogContainerBinding =
            QuickActionDialogContainerBinding.inflate(inflater, container, false)
        // The fragment is requested before the root is returned, because commit() schedules the
        // transaction rather than running it at once.
        showOtpFragment(dialog)

        return binding.root
    }
}

/*
 * Renders a QuickActionDialogModel as the content view of the foundation quick-action dialog.
 * createView inflates the binding, bindDialog copies the model's text, icon flag and buttons onto
 * the views and the dialog, and trackView then reports the page if a tracker state was given.
 * Button clicks pass the clicked view on to the model's action lambdas.
 */
package it.vodafone.my190.quickactiondialog.basic

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.lorrania.foundation.ui.quickaction.QuickActionDialog as FoundationQuickActionDialog
import com.lorrania.foundation.ui.quickaction.QuickActionViewInterface

import it.vodafone.common.TrackerState
import it.vodafone.my190.databinding.BasicQuickActionDialogBinding
import it.vodafone.my190.quickactiondialog.basic.model.QuickActionDialogModel
import it.vodafone.my190.tealium.TealiumTracker

class QuickActionDialog(
    private val model: QuickActionDialogModel,
    private val trackerState: TrackerState?,
    private val tealiumTracker: TealiumTracker
) : QuickActionViewInterface {

    private fun bindDialog(
        binding: BasicQuickActionDialogBinding,
        dialog: FoundationQuickActionDialog
    ) {
        dialog.setCancelable(model.cancelable)
        dialog.setCloseButtonVisible(false)
        // The title goes either in the dialog header or inside the content, never both
        if (!model.hasContentTitle) dialog.setTitle(model.title)
        binding.setModel(model)
        if (model.hasContentTitle) {
            binding.dialogTitle.isVisible = true
            binding.dialogTitle.text = model.title
            // The description is centred only when the title is shown inside the content.
            binding.dialogDescription.gravity = Gravity.CENTER
        }
        if (model.hasIcon) binding.dialogIcon.isVisible = true
        binding.dialogDescription.text = model.description
        binding.primaryButton.text = model.primaryButton.label
        binding.primaryButton.setOnClickListener(::invokePrimaryAction)
        // With no secondary button the view is hidden, and isGone also frees its layout space;
        // otherwise its clicks go to invokeSecondaryAction.
        model.secondaryButton?.let {
            binding.secondaryButton.text = it.label
            binding.secondaryButton.setOnClickListener(::invokeSecondaryAction)
        } ?: run {
            binding.secondaryButton.isGone = true
        }
    }

    private fun invokePrimaryAction(view: View) {
        model.primaryButton.action.invoke(view)
    }

    private fun invokeSecondaryAction(view: View) {
        model.secondaryButton?.action?.invoke(view)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        dialog: FoundationQuickActionDialog
    ): View {
        val binding = BasicQuickActionDialogBinding.inflate(inflater, container, false)
        bindDialog(binding, dialog)
        // Tracking runs every time createView builds the view, not once per dialog instance.
        trackView()
        return binding.root
    }

    fun trackView() {
        // Does nothing when no tracker state was supplied.
        trackerState?.let { tealiumTracker.trackPageWithData(it.page, it.state, it.data) }
    }
}

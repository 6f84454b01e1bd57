/*
 * Shows a quick-action dialog described by a NativeStickyModel and routes button taps and back
 * presses to caller callbacks. The constructor configures one QuickAction.Builder and installs
 * handlers on the model. Each handler forwards a JSAction to the matching callback and then closes
 * the dialog from the tapped view. show() displays the builder under a fixed tag. The dialog gets
 * its content from the returned view interface, which binds the same model into the inflated
 * layout.
 */
package it.vodafone.my190.nativeSticky

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrania.foundation.ui.quickaction.QuickAction
import com.lorrania.foundation.ui.quickaction.QuickActionBackgroundType
import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import com.lorrania.foundation.ui.quickaction.QuickActionDismissState
import com.lorrania.foundation.ui.quickaction.QuickActionViewInterface
import com.lorrania.foundation.ui.quickaction.setOnDismissListener
import it.vodafone.my190.databinding.NativeStickyDialogLayoutBinding
import it.vodafone.my190.iservices.activeoffersdetails.extenisions.dismissDialog
import it.vodafone.my190.nativeSticky.models.JSAction
import it.vodafone.my190.nativeSticky.models.NativeStickyModel

internal open class NativeStickyBridgeDialog(
    fragment: Fragment,
    nativeStickyModel: NativeStickyModel,
    primaryCtaCallback: ((JSAction?) -> Unit)?,
    dismissCtaCallback: ((JSAction?) -> Unit)?
) {
    private val builder: QuickAction.Builder

    init {
        // When the model has an icon, the title is blanked. The content spans the full width with
        // no bottom padding.
        builder = QuickAction.Builder(fragment.requireActivity().supportFragmentManager)
            .setTitle(if (nativeStickyModel.icon != null) "" else nativeStickyModel.title)
            .setRemoveHorizontalMargins(true)
            .setRemovePaddingBottom(true)
            .setDraggable(false)
            .setContentView(createActionDialogView(nativeStickyModel, dismissCtaCallback))
            .setMaxHeightPercent(0.8)
            .setBackgroundType(QuickActionBackgroundType.WHITE)

        // Writes into the shared model so the bound layout reaches these handlers; a null
        // primaryCta gets no handler.
        nativeStickyModel.primaryCta?.ctaCallback = { view, action ->
            primaryCtaCallback?.invoke(action)
            view.dismissDialog()
        }
        nativeStickyModel.dismissCtaCallback = { view, action ->
            dismissCtaCallback?.invoke(action)
            view.dismissDialog()
        }
    }

    fun show() {
        builder.show("NativeStickyBridgeDialog")
    }

    private fun createActionDialogView(
        model: NativeStickyModel,
        dismissCtaCallback: ((JSAction?) -> Unit)?,
    ): QuickActionViewInterface {
        return object : QuickActionViewInterface {
            override fun createView(
                inflater: LayoutInflater, container: ViewGroup?, dialog: QuickActionDialog
            ): View {
                dialog.setCloseButtonVisible(false)
                // A null dismissible flag leaves the dialog cancelable.
                dialog.isCancelable = model.dismissible ?: true
                // Only back-press dismissals report the model's dismissAction here; other dismiss
                // states call nothing.
                dialog.setOnDismissListener { dismissState ->
                    if (dismissState == QuickActionDismissState.ON_BACK_PRESSED) {
                        dismissCtaCallback?.invoke(model.dismissAction?.jsAction)
                    }
                }

                val binding = NativeStickyDialogLayoutBinding.inflate(
                    inflater, container, false
                )
                binding.setModel(model)
                return binding.root
            }
        }
    }
}

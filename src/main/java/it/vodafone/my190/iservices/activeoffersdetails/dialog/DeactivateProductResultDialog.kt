/*
 * Shows the outcome of a product deactivation in a white quick-action dialog that can't be dragged
 * or cancelled and has no close button. In init the builder is prepared with this object as its
 * content view. createView locks the dialog and tracks a result page whose name depends on
 * isDeactStatusSuccess, and then it binds the result model into the layout.
 */
package it.vodafone.my190.iservices.activeoffersdetails.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.lorrania.foundation.ui.quickaction.QuickAction
import com.lorrania.foundation.ui.quickaction.QuickActionBackgroundType
import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import com.lorrania.foundation.ui.quickaction.QuickActionViewInterface
import it.vodafone.my190.databinding.DeactivationDialogThankYouBinding
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationDialogResult
import it.vodafone.my190.tealium.TealiumTracker
import java.util.HashMap

class DeactivateProductResultDialog(
    fragmentManager: FragmentManager,
    private val result: ProductDeactivationDialogResult,
    private val additionalContext: List<Any>?,
    private val tealiumTracker: TealiumTracker
) : QuickActionViewInterface {

    val builder: QuickAction.Builder

    init {
        builder = QuickAction.Builder(fragmentManager)
            .setRemoveHorizontalMargins(true)
            .setRemovePaddingBottom(true)
            .setDraggable(false)
            .setContentView(this)
            .setMaxHeightPercent(0.8)
            .setBackgroundType(QuickActionBackgroundType.WHITE)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, dialog: QuickActionDialog): View {
        // Along with setDraggable(false) and the hidden close button, this stops back presses and
        // outside taps from closing the dialog. Leaving it is left to the bound layout.
        dialog.setCancelable(false)
        dialog.setCloseButtonVisible(false)
        // Tracking runs on every view creation, before inflation, so a recreated view reports the
        // result again.
        trackResultPage(result.isDeactStatusSuccess, additionalContext)
        val binding = DeactivationDialogThankYouBinding.inflate(inflater, parent, false)
        binding.setResult(result)
        return binding.root
    }

    /**
     * Uses the same category keys and JSON product field as the confirmation dialog; only the page
     * name and title differ. For example, true gives "Offerte Attive:Disattiva:TYP", and false
     * gives the same name with "_error" appended.
     */
    fun trackResultPage(isDeactStatusSuccess: Boolean, productAdditionalContextMap: List<Any>?) {
        val trackingDataMap: MutableMap<String, String> = HashMap()
        trackingDataMap["page.category.primaryCategory"] = "Consumer"
        trackingDataMap["page.category.subCategory1"] = "Offerte Attive"
        trackingDataMap["page.category.subCategory2"] = "Deact"
        // A serialization failure falls back to an empty "product" value, so the result event is
        // still sent.
        try {
            val json = Gson().toJson(productAdditionalContextMap)
            trackingDataMap["product"] = json
        } catch (e: Exception){
            trackingDataMap["product"] = ""
        }

        val pageName: String
        val pageTitle: String
        if(isDeactStatusSuccess){
            pageName = "Offerte Attive:Disattiva:TYP"
            pageTitle = "Offerte Attive:Disattiva:TYP"
        } else {
            pageName = "Offerte Attive:Disattiva:TYP_error"
            pageTitle = "Offerte Attive:Disattiva:TYP_error"
        }

        tealiumTracker.trackPageWithData(pageName, pageTitle, trackingDataMap)
    }
}

/*
 * Confirms a product deactivation in a draggable, white quick-action dialog and supplies that
 * dialog's content view. In init the builder is prepared with this object as its content view.
 * When the built dialog calls createView, the close button is hidden, a page view carrying the
 * product context as JSON is tracked, and the confirmation model is bound into the layout. Callers
 * show the dialog through builder.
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
import it.vodafone.my190.databinding.DeactivationDialogLayoutBinding
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationConfirmation
import it.vodafone.my190.tealium.TealiumTracker
import java.util.HashMap

class DeactivateProductDialog(
    fragmentManager: FragmentManager,
    private val confirmation: ProductDeactivationConfirmation,
    private val additionalContext: List<Any>?,
    private val tealiumTracker: TealiumTracker
) : QuickActionViewInterface {

    /**
     * Public so the caller can show the dialog. Because it holds this object as the content view,
     * createView is driven by the dialog built from it.
     */
    val builder: QuickAction.Builder
    private val pageName = "Offerte Attive:Disattiva:Checkout"
    private val pageTitle = "Offerte Attive:Disattiva:Checkout"

    init {
        builder = QuickAction.Builder(fragmentManager)
            .setTitle(confirmation.title)
            .setRemoveHorizontalMargins(true)
            .setRemovePaddingBottom(true)
            .setDraggable(true)
            .setContentView(this)
            .setMaxHeightPercent(0.8)
            .setBackgroundType(QuickActionBackgroundType.WHITE)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, dialog: QuickActionDialog): View {
        dialog.setCloseButtonVisible(false)
        // Runs on every view creation, so a recreated view sends the page view again.
        trackPageView(additionalContext)
        val binding = DeactivationDialogLayoutBinding.inflate(inflater, parent, false)
        binding.setConfirmation(confirmation)
        // The binding leaves the confirm button's label to its caller: the confirmation's primary button text.
        binding.confirmButton.text = confirmation.primaryButtonTextValue
        return binding.root
    }

    /**
     * Sends one page-view event with three fixed category keys and the product context under
     * "product". Gson writes a null list as "null". If serialization throws, "product" becomes an
     * empty string so the event is still sent.
     */
    fun trackPageView(productAdditionalContextMap: List<Any>?) {
        val trackingDataMap: MutableMap<String, String> = HashMap()
        trackingDataMap["page.category.primaryCategory"] = "Consumer"
        trackingDataMap["page.category.subCategory1"] = "Offerte Attive"
        trackingDataMap["page.category.subCategory2"] = "Deact"
        try {
            val json = Gson().toJson(productAdditionalContextMap)
            trackingDataMap["product"] = json
        } catch (e: Exception){
            trackingDataMap["product"] = ""
        }
        tealiumTracker.trackPageWithData(pageName, pageTitle, trackingDataMap)
    }
}

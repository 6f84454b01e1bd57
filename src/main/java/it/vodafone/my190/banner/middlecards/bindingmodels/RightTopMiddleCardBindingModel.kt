/*
 * Binding model for the right-top card, which shows the value and its unit joined into one string.
 */
package it.vodafone.my190.banner.middlecards.bindingmodels

import androidx.databinding.ObservableField
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardData
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.tealium.TealiumTracker

open class RightTopMiddleCardBindingModel(
    val tealiumTracker: TealiumTracker,
    val deepLinkExecutor: DeepLinkExecutor
) : BaseMiddleCardBindingModel() {

    val valueAndUnit = ObservableField<String>()
    val valueColor = ObservableField<String?>()

    /**
     * A null value or unit counts as empty, so valueAndUnit is never null after bind. Value "10"
     * and unit "GB" give "10GB" with no space, and a missing info block gives "".
     */
    override fun bind(middleCardData: MiddleCardData) {
        super.bind(middleCardData)
        val valueText = middleCardData.info?.value ?: ""
        val unitText = middleCardData.info?.valueUnit ?: ""
        val valueAndUnitText = valueText + unitText

        valueAndUnit.set(valueAndUnitText)
        valueColor.set(middleCardData.info?.valueColor)
    }
}

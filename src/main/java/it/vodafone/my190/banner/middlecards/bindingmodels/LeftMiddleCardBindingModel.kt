/*
 * Binding model for the left middle card, which adds a subtitle and a value, each with its own
 * color, plus a separate unit to the base card fields.
 */
package it.vodafone.my190.banner.middlecards.bindingmodels

import androidx.databinding.ObservableField
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardData
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.tealium.TealiumTracker

class LeftMiddleCardBindingModel(
    val tealiumTracker: TealiumTracker,
    val deepLinkExecutor: DeepLinkExecutor
) : BaseMiddleCardBindingModel() {

    val subtitle = ObservableField<String?>()
    val subtitleColor = ObservableField<String?>()

    // value
    val value = ObservableField<String>()
    val valueColor = ObservableField<String?>()
    val valueUnit = ObservableField<String?>()

    /**
     * Runs the base bind first, then copies the subtitle and the info value fields. With no info
     * block, value, valueColor and valueUnit are all set to null.
     */
    override fun bind(middleCardData: MiddleCardData) {
        super.bind(middleCardData)
        subtitle.set(middleCardData.subtitle)
        subtitleColor.set(middleCardData.subtitleColor)
        value.set(middleCardData.info?.value)
        valueColor.set(middleCardData.info?.valueColor)
        valueUnit.set(middleCardData.info?.valueUnit)
    }
}

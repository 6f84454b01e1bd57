/*
 * Holds the observable fields a data-binding layout reads for one middle card, and moves the card
 * among three states: hidden, loading, and shown with data. hide and showLoading only flip the two
 * flags. bind copies a MiddleCardData into the fields and then marks the card shown, and
 * subclasses extend bind with the fields of their own layout.
 */
package it.vodafone.my190.banner.middlecards.bindingmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import it.vodafone.common.BindingModel
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardData

abstract class BaseMiddleCardBindingModel : BindingModel {
    var buttonText: String? = null
        private set
    var tag: String? = null
        private set
    val isLoading = ObservableBoolean(false)
    val isVisible = ObservableBoolean(false)
    val icon = ObservableField<String?>()
    val title = ObservableField<String?>()
    val titleColor = ObservableField<String?>()
    val valueDescription = ObservableField<String>()
    val valueDescriptionColor = ObservableField<String>()

    fun hide() {
        isVisible.set(false)
        isLoading.set(false)
    }

    fun showLoading() {
        isVisible.set(false)
        isLoading.set(true)
    }

    /**
     * A missing info block leaves both value description fields null. This ends in the shown
     * state, with visible true and loading false. Subclasses call it first, so their own fields
     * are updated after visibility has turned on.
     */
    open fun bind(middleCardData: MiddleCardData) {
        buttonText = middleCardData.action?.url
        tag = middleCardData.tag
        icon.set(middleCardData.icon)
        title.set(middleCardData.title)
        titleColor.set(middleCardData.titleColor)
        valueDescription.set(middleCardData.info?.valueDescription)
        valueDescriptionColor.set(middleCardData.info?.valueDescriptionColor)
        isVisible.set(true)
        isLoading.set(false)
    }
}

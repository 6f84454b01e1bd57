/*
 * Decides once, at construction, whether an empty chart's banner is shown, and exposes the
 * banner's anchor URL as its text even when the banner stays hidden.
 */
package it.vodafone.my190.counters.bindingmodels

import androidx.databinding.ObservableBoolean
import it.vodafone.my190.domain.counters.model.ChartEmptyModel

class ChartEmptyBindingModel(chartEmptyModel: ChartEmptyModel) : CountersPageBindingModel {
    var bannerVisible: ObservableBoolean
        private set
    var bannerText: String? = null
        private set

    init {
        bannerVisible = ObservableBoolean(false)
        // The banner is shown only when both its anchor text and its URL are non-empty.
        if (chartEmptyModel.getBanner() != null
            && !chartEmptyModel.getBanner()!!.getAnchorText().isNullOrEmpty()
            && !chartEmptyModel.getBanner()!!.getAnchorUrl().isNullOrEmpty()
        ) {
            bannerVisible.set(true)
        }
        bannerText = chartEmptyModel.getBanner()?.getAnchorUrl()
    }
}

/*
 * Builds the display fields of a counter list entry (title, key, donut type and description) from
 * an optional chart data object or chart model. When both are given, the model block runs last and
 * overwrites all four fields.
 */
package it.vodafone.my190.counters.counterslist.models

import it.vodafone.my190.domain.counters.model.DonutChartData
import it.vodafone.my190.domain.counters.model.DonutChartModel
import it.vodafone.my190.model.net.toApiUrl
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.presentation.view.counters.DonutType

open class CounterListItemPassion(
    countersData: DonutChartData?,
    countersModel: DonutChartModel? = null
) {

    var title: String? = null
    var key: String? = null
    var donutType: DonutType = DonutType.EMPTY
    var description: String? = null

    init {

        if (countersData != null) {
            title = Utils.formatText(countersData.name)
            key = (countersData.id + "_new").toApiUrl()
            donutType = countersData.type
            description = countersData.getDescription(true)?.let { Utils.formatText(it) }
        }

        // The model path sets the donut type to REMAINING whatever the model holds, and takes the
        // description as is, without Utils.formatText.
        if (countersModel != null) {
            title = Utils.formatText(countersModel.name)
            key = (countersModel.id + "_new").toApiUrl()
            donutType = DonutType.REMAINING
            description = countersModel.description
        }
    }
}

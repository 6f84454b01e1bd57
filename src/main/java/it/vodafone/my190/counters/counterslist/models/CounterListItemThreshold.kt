/*
 * Extends the passion list entry with threshold fields, which are filled after the parent init has
 * already set title, key, donut type and description. Data takes priority: when it is present only
 * bindFromData runs, otherwise bindFromModel runs and marks the item as model-sourced. Any
 * throwable during binding is logged and swallowed, so the fields keep whatever was set before the
 * failure.
 */
package it.vodafone.my190.counters.counterslist.models

import it.vodafone.common.MyVFLog
import it.vodafone.my190.domain.counters.model.DonutChartData
import it.vodafone.my190.domain.counters.model.DonutChartModel
import java.util.regex.Pattern

class CounterListItemThreshold(
    countersData: DonutChartData?,
    countersModel: DonutChartModel?
) : CounterListItemPassion(countersData, countersModel) {

    var thresholdValue: Int = 0
    var thresholdReached: Boolean = false
    private var thresholdLabel: String? = null
    var thresholdUnit: String? = null
        private set
    var thresholdText: String? = null
    var thresholdVisible: Boolean = false
    var isModelSource: Boolean = false
    var thresholdIcon: String? = null

    init {
        try{
            if(countersData != null) bindFromData(countersData) else bindFromModel(countersModel)
        }catch (e: Throwable){
            MyVFLog.error("ItemThresholdModel - object creation FAILED")
        }
    }
    private fun bindFromData(countersData: DonutChartData?){
        countersData?.let {
            thresholdValue = it.thresholdValue
            thresholdReached = it.isThresholdReached
            thresholdLabel = it.thresholdLabel
            thresholdUnit = it.thresholdUnit
            thresholdText = it.thresholdText
            thresholdVisible = it.isThresholdVisible
            donutType = it.type

            // Only when thresholdText is set, the description is split on the literal ". ". For
            // "A. B" the title becomes the raw name plus " - A" and the description becomes "B".
            // Any later pieces are dropped, and a single piece keeps the parent values.
            if(thresholdText != null){
                val pieces = it.getDescription(true)?.split(Pattern.quote(". ").toRegex())?.toTypedArray()
                if (pieces != null && pieces.size > 1) {
                    this.title = it.name + " - " + pieces[0]
                    this.description = pieces[1]
                }
            }
        }
    }
    private fun bindFromModel(countersModel: DonutChartModel?){
        countersModel?.let {
            isModelSource = true
            thresholdReached = it.isThresholdReached
            thresholdValue = it.thresholdValue
            thresholdLabel = null
            thresholdUnit = null
            thresholdText = null
            // Model-sourced items always show the threshold, with no label, unit or text.
            thresholdVisible = true
            thresholdIcon = it.icon
            donutType = it.type

            if(thresholdText != null){
                val pieces = it.description?.split(Pattern.quote(". ").toRegex())?.toTypedArray()
                if (pieces != null) {
                    this.title = it.name + " - " + pieces[0]
                    this.description = pieces[1]
                }
            }
        }
    }
}

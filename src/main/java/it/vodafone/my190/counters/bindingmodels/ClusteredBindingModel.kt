/*
 * Wraps one clustered donut entry as a counters page: the title is the chart name and the detail
 * is the entry's description, each parsed from HTML once at construction.
 */
package it.vodafone.my190.counters.bindingmodels

import android.text.Spannable
import androidx.databinding.ObservableField
import it.vodafone.my190.domain.counters.model.DonutChartData
import it.vodafone.my190.model.utils.Utils

class ClusteredBindingModel(donutChartName: String?, donutChartData: DonutChartData?) : CountersPageBindingModel {
        val titleText: ObservableField<Spannable> = ObservableField<Spannable>(
            Utils.fromHtml(donutChartName) as Spannable
        )
        val detailText: ObservableField<Spannable> = ObservableField<Spannable>(
            Utils.fromHtml(donutChartData?.getDescription()) as Spannable
        )
}

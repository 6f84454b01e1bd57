package it.vodafone.my190.counters.bindingmodels

import androidx.databinding.ObservableField
import it.vodafone.my190.domain.counters.model.DonutChartData

class PassionsBindingModel(val passions: List<DonutChartData>) : CountersPageBindingModel {
    /**
     * Uses the first passion's description, or null when the page is empty.
     */
    val leadingTitle: ObservableField<String?> = ObservableField(
        passions.firstOrNull()?.getDescription()
    )

    /** The lead title as the passions page's binding reads it. */
    val leadText get() = leadingTitle
}

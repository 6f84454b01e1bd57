/*
 * Carries the model read from the fragment arguments and turns it into a view model factory, so
 * each fragment instance gets a factory for its own model.
 */
package it.vodafone.my190.presentation.counters.chart_empty_page.di;

import it.vodafone.my190.domain.counters.model.ChartEmptyModel;
import it.vodafone.my190.presentation.counters.chart_empty_page.ChartEmptyPageViewModelFactory;

public class ChartEmptyPageModule {

    private ChartEmptyModel model;

    public ChartEmptyPageModule(ChartEmptyModel initialModel) {
        model = initialModel;
    }

    ChartEmptyPageViewModelFactory provideViewModelFactory() {
        return new ChartEmptyPageViewModelFactory(model);
    }


}

/*
 * Carries the fragment's chart data, possibly null, into injection; every provideViewModelFactory
 * call wraps that same data in a new NoBundlePageViewModelFactory.
 */
package it.vodafone.my190.presentation.counters.no_bundle_page.di;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageViewModelFactory;

public class NoBundlePageModule {

    private DonutChartData data;

    public NoBundlePageModule(DonutChartData data) {
        this.data = data;
    }

    NoBundlePageViewModelFactory provideViewModelFactory() {
        return new NoBundlePageViewModelFactory(data);
    }


}

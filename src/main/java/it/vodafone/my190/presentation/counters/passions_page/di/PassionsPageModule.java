/*
 * Carries the counters list from the fragment arguments, possibly null, into the injection graph;
 * provideViewModelFactory wraps it in a new factory on every call.
 */
package it.vodafone.my190.presentation.counters.passions_page.di;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.counters.passions_page.PassionsPageViewModelFactory;

import java.util.ArrayList;

public class PassionsPageModule {
    private ArrayList<DonutChartData> donutChartData;

    public PassionsPageModule(ArrayList<DonutChartData> donutChartData) {
        this.donutChartData = donutChartData;
    }

    PassionsPageViewModelFactory provideViewModelFactory() {
        return new PassionsPageViewModelFactory(donutChartData);
    }
}

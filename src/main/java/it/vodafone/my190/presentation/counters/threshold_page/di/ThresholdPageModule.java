/*
 * Holds the DonutChartData for a threshold page and wraps it in a new
 * ThresholdPageViewModelFactory on each provideData call, passing the data through unchecked.
 */
package it.vodafone.my190.presentation.counters.threshold_page.di;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.counters.threshold_page.ThresholdPageViewModelFactory;

public class ThresholdPageModule {

    private DonutChartData data;


    public ThresholdPageModule(DonutChartData data) {
        this.data = data;
    }

    ThresholdPageViewModelFactory provideData(){
        return new ThresholdPageViewModelFactory(data);
    }
}

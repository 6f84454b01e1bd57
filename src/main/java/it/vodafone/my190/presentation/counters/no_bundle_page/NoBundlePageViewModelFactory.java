/*
 * ViewModelProvider factory that ignores the requested class and always builds a
 * NoBundlePageViewModel from the chart data given at construction.
 */
package it.vodafone.my190.presentation.counters.no_bundle_page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.counters.model.DonutChartData;

public class NoBundlePageViewModelFactory implements ViewModelProvider.Factory {
    private DonutChartData data;

    public NoBundlePageViewModelFactory(DonutChartData data) {
        this.data = data;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NoBundlePageViewModel(data);
    }
}

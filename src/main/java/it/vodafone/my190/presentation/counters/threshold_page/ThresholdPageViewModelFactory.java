/*
 * Gives ViewModelProvider a ThresholdPageViewModel built from the counter held since construction.
 */
package it.vodafone.my190.presentation.counters.threshold_page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.counters.model.DonutChartData;

public class ThresholdPageViewModelFactory implements ViewModelProvider.Factory {

    private DonutChartData donutChartData;

    public ThresholdPageViewModelFactory(DonutChartData donutChartData) {
        this.donutChartData = donutChartData;
    }

    /**
     * The requested class is not checked, so this factory can only serve ThresholdPageViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new ThresholdPageViewModel(donutChartData);
    }
}

/*
 * Gives ViewModelProvider a PassionsPageViewModel built from the list held since construction.
 */
package it.vodafone.my190.presentation.counters.passions_page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.counters.model.DonutChartData;

import java.util.ArrayList;

public class PassionsPageViewModelFactory implements ViewModelProvider.Factory {

    private ArrayList<DonutChartData> donutChartData;

    public PassionsPageViewModelFactory(ArrayList<DonutChartData> donutChartData) {
        this.donutChartData = donutChartData;
    }

    /**
     * The requested class is not checked, so this factory can only serve PassionsPageViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new PassionsPageViewModel(donutChartData);
    }
}

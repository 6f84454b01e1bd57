package it.vodafone.my190.presentation.counters.threshold_token_page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.counters.model.DonutChartData;

/**
 * Passes the chart data captured at construction to every view model it creates. The data may be
 * null.
 */
public class ThresholdTokenPageViewModelFactory implements ViewModelProvider.Factory{


    private DonutChartData data;


    public ThresholdTokenPageViewModelFactory(DonutChartData data){
        this.data = data;
    }

    /**
     * Creates a new instance of the given {@code Class}.
     * <p>
     *
     * @param modelClass a {@code Class} whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This always builds a ThresholdTokenPageViewModel, whatever modelClass is. Asking for any
        // other class makes the unchecked cast fail at the caller.
        return (T) new ThresholdTokenPageViewModel(data);
    }
}

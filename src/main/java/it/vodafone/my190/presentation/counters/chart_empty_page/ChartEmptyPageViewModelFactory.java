/*
 * Builds the empty-page view model from the model captured at construction, whatever class is
 * requested; ViewModelProvider calls create only when the owner has no instance yet.
 */
package it.vodafone.my190.presentation.counters.chart_empty_page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.counters.model.ChartEmptyModel;

public class ChartEmptyPageViewModelFactory implements ViewModelProvider.Factory {

    private ChartEmptyModel model;

    public ChartEmptyPageViewModelFactory(ChartEmptyModel initialModel) {
        this.model = initialModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        T viewModel;

        viewModel = (T) new ChartEmptyPageViewModel(model);

        return viewModel;
    }

}

/*
 * Gives the ViewModelProvider a new CountersListViewModel built from the stored repository and
 * session manager, whatever class is requested.
 */
package it.vodafone.my190.presentation.counters.counters_list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;

public class CountersListViewModelFactory implements ViewModelProvider.Factory {

    private AppViewModel repository;
    private SessionManager userSettings;

    public CountersListViewModelFactory(AppViewModel repository, SessionManager userSettings) {
        this.repository = repository;
        this.userSettings = userSettings;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The unchecked cast holds only when the provider asks for CountersListViewModel, as the
        // fragment does; any other class still receives this view model.
        return (T) new CountersListViewModel(repository, userSettings);
    }
}

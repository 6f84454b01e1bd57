package it.vodafone.my190.presentation.counters.counters_list;

import android.arch.lifecycle.t;
import android.arch.lifecycle.u;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;

public class CountersListViewModelFactory implements u.b_2 {

    private AppViewModel repository;
    private SessionManager userSettings;

    public CountersListViewModelFactory(AppViewModel repository, SessionManager userSettings) {
        this.repository = repository;
        this.userSettings = userSettings;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends t> T a(Class<T> modelClass) {
        // modelClass is ignored and a CountersListViewModel is always built. Because the cast is
        // unchecked, asking for any other class fails with ClassCastException at the caller.
        return (T) new CountersListViewModel(repository, userSettings);
    }
}

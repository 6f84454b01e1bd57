/*
 * Builds the counters list factory from the app-level AppViewModel and SessionManager.
 */
package it.vodafone.my190.presentation.counters.counters_list.di;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.counters.counters_list.CountersListViewModelFactory;

public class CountersListModule {

    /**
     * Returns a new factory on every call; the module keeps no state of its own.
     */
    CountersListViewModelFactory providePresenter(AppViewModel repo, SessionManager useCase) {
        return new CountersListViewModelFactory(repo, useCase);

    }


}

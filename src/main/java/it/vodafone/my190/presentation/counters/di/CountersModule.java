/*
 * Builds the counters view model factory from the app view model, session manager, counter manager
 * and profile sync task that the injection component passes in; it keeps no state of its own.
 */
package it.vodafone.my190.presentation.counters.di;

import it.vodafone.my190.domain.counters.CounterManagerContract;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.sync.ProfileSyncTask;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.counters.CountersViewModelFactory;

public class CountersModule {

    CountersViewModelFactory provideCountersPresenter(AppViewModel sessionViewModel, SessionManager sessionManager, CounterManagerContract counterManager, ProfileSyncTask profileSync) {
        return new CountersViewModelFactory(sessionViewModel, sessionManager, counterManager, profileSync);
    }
}

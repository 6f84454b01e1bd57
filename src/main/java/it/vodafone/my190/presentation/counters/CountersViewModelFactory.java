package it.vodafone.my190.presentation.counters;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.counters.CounterManagerContract;
import it.vodafone.my190.domain.sync.ProfileSyncTask;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;

/**
 * Creates the home counters view model from the four dependencies passed to the constructor.
 */
public class CountersViewModelFactory implements ViewModelProvider.Factory {

    private AppViewModel dataRepository;
    private SessionManager userSettings;
    private CounterManagerContract countersUseCase;
    private ProfileSyncTask profileUseCase;

    public CountersViewModelFactory(AppViewModel dataRepository
            , SessionManager userSettings
            , CounterManagerContract countersUseCase
            , ProfileSyncTask profileUseCase) {
        this.userSettings = userSettings;
        this.dataRepository = dataRepository;
        this.countersUseCase = countersUseCase;
        this.profileUseCase = profileUseCase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new HomeCounterViewModel(dataRepository, userSettings, countersUseCase, profileUseCase);
    }
}

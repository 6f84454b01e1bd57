package it.vodafone.my190.presentation.counters;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.counters.CountersUseCase;
import it.vodafone.my190.domain.profile.ProfileUseCase;
import it.vodafone.my190.domain.settings.UserSettingsUseCase;
import it.vodafone.my190.events.AppViewModel;

/**
 * Creates the home counters view model from the four dependencies passed to the constructor.
 */
public class CountersViewModelFactory implements ViewModelProvider.Factory {

    private AppViewModel dataRepository;
    private UserSettingsUseCase userSettings;
    private CountersUseCase countersUseCase;
    private ProfileUseCase profileUseCase;

    public CountersViewModelFactory(AppViewModel dataRepository
            , UserSettingsUseCase userSettings
            , CountersUseCase countersUseCase
            , ProfileUseCase profileUseCase) {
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

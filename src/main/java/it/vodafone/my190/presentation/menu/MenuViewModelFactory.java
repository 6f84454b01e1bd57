/*
 * ViewModelProvider factory that builds a MenuViewModel from the three dependencies passed to its
 * constructor. MenuModule creates it, and MenuComponentImpl injects it into MenuFragment.
 */
package it.vodafone.my190.presentation.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.config2.ConfigFetcher;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;

public class MenuViewModelFactory implements ViewModelProvider.Factory {

    private final SessionManager useCase;

    private final ConfigFetcher sessionRepository;

    private final AppViewModel repository;

    public MenuViewModelFactory(final SessionManager useCase,
                                final ConfigFetcher sessionRepository,
                                final AppViewModel repository) {

        this.useCase = useCase;
        this.sessionRepository = sessionRepository;
        this.repository = repository;
    }

    /**
     * modelClass is never inspected; each call constructs a new MenuViewModel with the same three
     * dependencies.
     */
    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {

        //noinspection unchecked
        return (T) new MenuViewModel(useCase, sessionRepository, repository);
    }
}

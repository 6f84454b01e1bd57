/*
 * Creates a MenuViewModelFactory from the session manager, config fetcher and app view model;
 * MenuViewModelFactoryProvider calls it and rejects a null result.
 */
package it.vodafone.my190.presentation.menu.di;

import it.vodafone.my190.domain.config2.ConfigFetcher;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.menu.MenuViewModelFactory;

public class MenuModule {
    /**
     * Package-private, so only classes in the di package, such as MenuViewModelFactoryProvider,
     * can call it.
     */
    MenuViewModelFactory createViewModelFactory(SessionManager useCase, ConfigFetcher sessionRepository, AppViewModel repository) {
        return new MenuViewModelFactory(useCase, sessionRepository, repository);
    }
}

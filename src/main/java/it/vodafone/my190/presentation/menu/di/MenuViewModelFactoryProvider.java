/*
 * Dagger-style factory that produces a MenuViewModelFactory, either from stored providers or from
 * plain arguments. get and provideInstance pass the four fields to provideFromProviders. That
 * method resolves each Provider once per call and hands the values to provideMenuViewModelFactory.
 * This last static method is the single place that calls MenuModule and turns a null result into a
 * NullPointerException. MenuComponentImpl calls it directly, without any providers.
 */
package it.vodafone.my190.presentation.menu.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.config2.ConfigFetcher;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.menu.MenuViewModelFactory;

/**
 * This class is used to create instances from the Dagger module.
 */
public final class MenuViewModelFactoryProvider implements Factory<MenuViewModelFactory> {
    private MenuModule menuModule;
    private Provider<SessionManager> useCaseProvider;
    private Provider<ConfigFetcher> sessionProvider;
    private Provider<AppViewModel> repositoryProvider;

    public MenuViewModelFactoryProvider(MenuModule menuModule, Provider<SessionManager> useCaseProvider, Provider<ConfigFetcher> sessionProvider, Provider<AppViewModel> repositoryProvider) {
        this.menuModule = menuModule;
        this.useCaseProvider = useCaseProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public MenuViewModelFactory get() {
        return provideInstance();
    }

    public MenuViewModelFactory provideInstance() {
        return provideFromProviders(this.menuModule, this.useCaseProvider, this.sessionProvider, this.repositoryProvider);
    }

    public static MenuViewModelFactory provideFromProviders(MenuModule menuModule, Provider<SessionManager> useCaseProvider, Provider<ConfigFetcher> sessionProvider, Provider<AppViewModel> repositoryProvider) {
        // The providers are resolved on every call, and MenuModule always constructs a new
        // factory, so each call returns a fresh instance.
        return provideMenuViewModelFactory(menuModule, useCaseProvider.get(), sessionProvider.get(), repositoryProvider.get());
    }

    public static MenuViewModelFactory provideMenuViewModelFactory(MenuModule menuModule, SessionManager useCase, ConfigFetcher sessionRepository, AppViewModel repository) {
        // The message is raised only when createViewModelFactory returns null; MenuModule as shown
        // always returns a new instance.
        return Preconditions.checkNotNull(menuModule.createViewModelFactory(useCase, sessionRepository, repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

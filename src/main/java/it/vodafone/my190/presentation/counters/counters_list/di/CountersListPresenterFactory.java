/*
 * Factory chain for CountersListViewModelFactory: get calls newPresenter, which passes the stored
 * module and providers to the static overload, which resolves both providers and hands the values
 * to providePresenter. CountersListComponent skips the providers and calls providePresenter
 * directly with already-resolved values.
 */
package it.vodafone.my190.presentation.counters.counters_list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.counters.counters_list.CountersListViewModelFactory;

import javax.inject.Provider;

public final class CountersListPresenterFactory implements Factory<CountersListViewModelFactory> {
    private Provider<AppViewModel> repoProvider;
    private Provider<SessionManager> useCaseProvider;
    private CountersListModule module;

    @Override
    public CountersListViewModelFactory get() {
        return newPresenter();
    }


    public CountersListViewModelFactory newPresenter() {
        return newPresenter(module, repoProvider, useCaseProvider);
    }

    public static CountersListViewModelFactory newPresenter(
            CountersListModule module,
            Provider<AppViewModel> repoProvider,
            Provider<SessionManager> useCaseProvider) {
        // Both providers are queried on every call, so each get may receive different AppViewModel
        // or SessionManager instances if the providers do not cache them.
        return providePresenter(module, repoProvider.get(), useCaseProvider.get());
    }

    public static CountersListViewModelFactory providePresenter(
            CountersListModule module,
            AppViewModel repo,
            SessionManager useCase) {
        // A null return from the module throws NullPointerException with this message; a null
        // module fails on the method call itself.
        return Preconditions.checkNotNull(module.providePresenter(repo, useCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}

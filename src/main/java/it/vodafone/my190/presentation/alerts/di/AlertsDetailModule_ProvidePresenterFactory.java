/*
 * Adapts AlertsDetailModule to Dagger's Factory interface, turning three providers into an
 * AlertsContainerViewModelFactory. get() delegates to the instance method, which passes the held
 * module and providers to the static provider overload. That overload resolves each Provider and
 * hands the values to the overload that calls the module. The last step turns a null result into a
 * NullPointerException with the standard message.
 */
package it.vodafone.my190.presentation.alerts.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.AlertsContainerViewModelFactory;

public final class AlertsDetailModule_ProvidePresenterFactory implements Factory<AlertsContainerViewModelFactory> {
    private Provider<MessagingService> useCaseProvider;
    private Provider<AppViewModel> repositoryProvider;
    private Provider<SessionManager> settingsProvider;
    private AlertsDetailModule module;

    @Override
    public AlertsContainerViewModelFactory get() {
        return provideDetailPresenter();
    }

    public AlertsContainerViewModelFactory provideDetailPresenter() {
        return provideDetailPresenter(module, useCaseProvider, repositoryProvider, settingsProvider);
    }

    public static AlertsContainerViewModelFactory provideDetailPresenter(AlertsDetailModule module,
                                                               Provider<MessagingService> useCaseProvider,
                                                                         Provider<AppViewModel> repositoryProvider,
                                                                         Provider<SessionManager> settingsProvider) {
        // Providers are resolved left to right, once per call; DaggerAlertsViewComponent skips
        // this overload and passes values it has already resolved to the next one.
        return provideDetailPresenter(module, useCaseProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }

    public static AlertsContainerViewModelFactory provideDetailPresenter(AlertsDetailModule module,
                                                               MessagingService useCase,
                                                               AppViewModel repository,
                                                                         SessionManager settings) {
        // Only the module's result is checked here; null arguments pass through to
        // createDetailPresenter unchanged.
        return Preconditions.checkNotNull(module.createDetailPresenter(useCase, repository, settings),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

}

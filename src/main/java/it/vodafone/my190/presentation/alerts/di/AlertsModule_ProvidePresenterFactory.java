/*
 * Adapts AlertsModule to Dagger's Factory interface for BannerViewModelFactory. get() passes the
 * held module and provider down to a static overload that resolves the MessagingService and then
 * asks the module for the factory.
 */
package it.vodafone.my190.presentation.alerts.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.presentation.alerts.BannerViewModelFactory;

public final class AlertsModule_ProvidePresenterFactory implements Factory<BannerViewModelFactory> {
    private Provider<MessagingService> useCaseProvider;
    private AlertsModule module;

    @Override
    public BannerViewModelFactory get() {
        return provideAlertsPresenter();
    }

    public BannerViewModelFactory provideAlertsPresenter() {
        return provideAlertsPresenter(module, useCaseProvider);
    }

    public static BannerViewModelFactory provideAlertsPresenter(AlertsModule module,
                                                               Provider<MessagingService> useCaseProvider) {
        return provideAlertsPresenter(module, useCaseProvider.get());
    }

    public static BannerViewModelFactory provideAlertsPresenter(AlertsModule module,
                                                               MessagingService useCase) {
        // A null from createPresenter becomes a NullPointerException with the standard message;
        // the module's banner data is not checked here.
        return Preconditions.checkNotNull(module.createPresenter(useCase),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

}

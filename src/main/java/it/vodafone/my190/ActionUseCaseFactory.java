/*
 * Builds the MessagingService for the dependency graph by resolving an ApiClient and a
 * NotificationsRepository from their providers and passing them to
 * AppModule2.provideActionUseCase. get() goes through the instance method to the static helpers,
 * so other code can call the static forms directly without an instance.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;

import javax.inject.Provider;

public final class ActionUseCaseFactory implements Factory<MessagingService> {
    private AppModule2 module;
    private Provider<ApiClient> apiProvider;
    private Provider<NotificationsRepository> notificationsProvider;

    public ActionUseCaseFactory(AppModule2 module, Provider<ApiClient> apiProvider, Provider<NotificationsRepository> notificationsProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.notificationsProvider = notificationsProvider;
    }

    @Override
    public MessagingService get() {
        return createActionUseCase();
    }

    public MessagingService createActionUseCase() {
        return createActionUseCaseFromProviders(module, apiProvider, notificationsProvider);
    }

    public static MessagingService createActionUseCaseFromProviders(AppModule2 module, Provider<ApiClient> apiProvider, Provider<NotificationsRepository> notificationsProvider) {
        // Each call asks both providers again, so whether the ApiClient and repository are shared
        // depends on how those providers are scoped.
        return provideActionUseCaseInstance(module, apiProvider.get(), notificationsProvider.get());
    }

    public static MessagingService provideActionUseCaseInstance(AppModule2 module, ApiClient api, NotificationsRepository notifications) {
        // A null from the module method is rejected here with the given message rather than passed
        // on.
        return Preconditions.checkNotNull(module.provideActionUseCase(api, notifications), "Cannot return null from a non-@Nullable @Provides method");
    }
}

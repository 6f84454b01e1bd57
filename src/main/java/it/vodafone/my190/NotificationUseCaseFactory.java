/*
 * Supplies a Notifier to the dependency graph: the instance path reads the module and both
 * provider fields, resolves an ApiClient and a NotificationsRepository, and passes them to
 * AppModule2.provideNotificationUseCase, which builds a NotifierImpl.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;

import javax.inject.Provider;

public final class NotificationUseCaseFactory implements Factory<Notifier> {
    private AppModule2 module;
    private Provider<ApiClient> apiProvider;
    private Provider<NotificationsRepository> notificationsProvider;

    @Override
    public Notifier get() {
        return createUseCase();
    }

    public Notifier createUseCase() {
        return createUseCaseFromProviders(module, apiProvider, notificationsProvider);
    }

    public static Notifier createUseCaseFromProviders(AppModule2 module, Provider<ApiClient> apiProvider, Provider<NotificationsRepository> notificationsProvider) {
        // The ApiClient is resolved before the NotificationsRepository, so their providers run in
        // that order.
        return provideUseCase(module, apiProvider.get(), notificationsProvider.get());
    }

    public static Notifier provideUseCase(AppModule2 module, ApiClient api, NotificationsRepository notifications) {
        // A null from the module is rejected with this message.
        return Preconditions.checkNotNull(module.provideNotificationUseCase(api, notifications), "Cannot return null from a non-@Nullable @Provides method");
    }
}

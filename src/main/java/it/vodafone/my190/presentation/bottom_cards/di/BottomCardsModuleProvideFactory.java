/*
 * Provides BottomCardsViewModelFactory by resolving its three dependencies through providers and
 * delegating construction to BottomCardsModule. get runs provideInstance, which passes the stored
 * module and providers to provideWithProviders, which ends in provideFactory. The static methods
 * let a caller skip the providers: DaggerBottomCardsComponent calls provideFactory directly with
 * values from the app component. Nothing is cached, so each get builds a new factory.
 */
package it.vodafone.my190.presentation.bottom_cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.bottom_cards.BottomCardsViewModelFactory;

public final class BottomCardsModuleProvideFactory implements Factory<BottomCardsViewModelFactory> {
    /**
     * Fields are set only in the constructor.
     */
    private BottomCardsModule module;

    private javax.inject.Provider<MessagingService> messagingServiceProvider;

    private javax.inject.Provider<SessionManager> sessionManagerProvider;

    private javax.inject.Provider<AppViewModel> appViewModelProvider;

    public BottomCardsModuleProvideFactory(BottomCardsModule module,
                                           javax.inject.Provider<MessagingService> messagingServiceProvider,
                                           javax.inject.Provider<SessionManager> sessionManagerProvider,
                                           javax.inject.Provider<AppViewModel> appViewModelProvider) {
        this.module = module;
        this.messagingServiceProvider = messagingServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appViewModelProvider = appViewModelProvider;
    }

    @Override
    public BottomCardsViewModelFactory get() {
        return provideInstance();
    }

    public BottomCardsViewModelFactory provideInstance() {
        return provideWithProviders(module, messagingServiceProvider, sessionManagerProvider, appViewModelProvider);
    }

    public static BottomCardsViewModelFactory provideWithProviders(BottomCardsModule module,
                                                                  javax.inject.Provider<MessagingService> messagingServiceProvider,
                                                                  javax.inject.Provider<SessionManager> sessionManagerProvider,
                                                                  javax.inject.Provider<AppViewModel> appViewModelProvider) {
        // Each provider is asked for a value on every call, in the order messaging service,
        // session manager, app view model.
        return provideFactory(module, messagingServiceProvider.get(), sessionManagerProvider.get(), appViewModelProvider.get());
    }

    public static BottomCardsViewModelFactory provideFactory(BottomCardsModule module,
                                                            MessagingService messagingService,
                                                            SessionManager sessionManager,
                                                            AppViewModel appViewModel) {
        // A null from the module raises NullPointerException with this message rather than handing
        // null to the caller.
        return Preconditions.checkNotNull(module.provideViewModelFactory(messagingService, sessionManager, appViewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}

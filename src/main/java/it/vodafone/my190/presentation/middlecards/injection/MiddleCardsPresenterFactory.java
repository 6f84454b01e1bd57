/*
 * Adapts MiddleCardsModule to Dagger's Factory contract. get and provideInstance pass the three
 * stored Providers to the first static provide overload. That overload resolves each Provider and
 * hands the values to the second overload, which calls the module and rejects a null result. The
 * generated component skips the Providers and calls the second overload directly with resolved
 * values.
 */
package it.vodafone.my190.presentation.middlecards.injection;

import javax.inject.Provider;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.middlecards.MiddleCardsViewModelFactory;

public final class MiddleCardsPresenterFactory implements dagger.internal.Factory<MiddleCardsViewModelFactory> {
  private MiddleCardsModule module;
    private javax.inject.Provider<MessagingService> messagingService;
    private javax.inject.Provider<AppViewModel> appViewModel;
    private javax.inject.Provider<SessionManager> sessionManager;

  @Override
  public MiddleCardsViewModelFactory get() {
    return provideInstance();
  }

  public MiddleCardsViewModelFactory provideInstance() {
    return provide(module,
            messagingService,
            appViewModel,
            sessionManager);
  }

  public static MiddleCardsViewModelFactory provide(MiddleCardsModule module,
                                                    Provider<MessagingService> messagingService,
                                                    Provider<AppViewModel> appViewModel,
                                                    Provider<SessionManager> sessionManager) {
    // Each Provider is resolved once per call, in argument order: messaging service, app view
    // model, then session manager.
    return provide(module,
            messagingService.get(),
            appViewModel.get(),
            sessionManager.get());
  }

  public static MiddleCardsViewModelFactory provide(MiddleCardsModule instance,
                                                    MessagingService messagingService,
                                                    AppViewModel appViewModel,
                                                    SessionManager sessionManager) {
    // If the module returns null, checkNotNull throws NullPointerException carrying this message
    // instead of passing null on.
    return dagger.internal.Preconditions.checkNotNull(
            instance.provideViewModelFactory(messagingService, appViewModel,sessionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

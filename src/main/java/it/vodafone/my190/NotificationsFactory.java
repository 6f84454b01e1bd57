/*
 * Supplies a NotificationsRepository by resolving an ApiClient and a SessionManager and passing
 * both to AppModule2.provideNotificationsPresenter. Each get resolves both providers afresh and
 * calls the module method again.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsFactory implements Factory<NotificationsRepository> {
  private AppModule2 module;
  private Provider<ApiClient> apiClientProvider;
  private Provider<SessionManager> sessionManagerProvider;

  @Override
  public NotificationsRepository get() {
    return createInstance();
  }

  public NotificationsRepository createInstance() {
    return createInstance(module, apiClientProvider, sessionManagerProvider);
  }

  public static NotificationsRepository createInstance(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<SessionManager> sessionManagerProvider) {

      // ApiClient is resolved before SessionManager, and the module call happens only once both
      // are in hand.
      ApiClient apiClient = apiClientProvider.get();

      SessionManager sessionManager = sessionManagerProvider.get();

    return createInstance(module, apiClient, sessionManager);
  }

  public static NotificationsRepository createInstance(AppModule2 module, ApiClient apiClient, SessionManager sessionManager) {
    // A null result throws NullPointerException carrying this message, so get never returns null.
    return Preconditions.checkNotNull(
        module.provideNotificationsPresenter(apiClient, sessionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

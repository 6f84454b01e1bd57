/*
 * Adapts HomeModule into a factory of HomeViewModelFactory. DaggerHomeComponent uses the static
 * providePresenter, passing services it has already resolved. get and createInstance first pull
 * each service from the stored providers, then take the same static path.
 */
package it.vodafone.my190.presentation.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.probe.Refreshable;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.home.HomeViewModelFactory;

import javax.inject.Provider;

public final class HomeModuleFactory implements Factory<HomeViewModelFactory> {
  private HomeModule module;

  private Provider<SessionManager> firstProvider;

  private Provider<Refreshable> secondProvider;

  private Provider<MessagingService> thirdProvider;

  private Provider<Notifier> fourthProvider;

  @Override
  public HomeViewModelFactory get() {
    return createInstance();
  }

  public HomeViewModelFactory createInstance() {
    return createFromProviders(
        module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Calls each provider's get exactly once, in the order session manager, refreshable, messaging
   * service, notifier, before the module is asked for the factory.
   */
  public static HomeViewModelFactory createFromProviders(
      HomeModule module,
      Provider<SessionManager> firstProvider,
      Provider<Refreshable> secondProvider,
      Provider<MessagingService> thirdProvider,
      Provider<Notifier> fourthProvider) {
    return providePresenter(
        module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  /**
   * Delegates to the module and throws NullPointerException if it returns null; the service
   * arguments themselves are not checked here.
   */
  public static HomeViewModelFactory providePresenter(
      HomeModule instance,
      SessionManager sessionManager,
      Refreshable refreshable,
      MessagingService messagingService,
      Notifier notifier) {
    return Preconditions.checkNotNull(instance.providePresenter(sessionManager, refreshable, messagingService, notifier), "Cannot return null from a non-@Nullable @Provides method");
  }
}

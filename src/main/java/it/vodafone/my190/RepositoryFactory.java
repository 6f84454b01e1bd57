/*
 * Dagger factory that builds a PlaceholderResolver by calling AppModule.provideRouter with a
 * SessionManager from the injected provider. get resolves the session through provideInstance,
 * then provideRepository rejects a null result. In AppComponent2 the session provider is unscoped
 * but this factory is wrapped in DoubleCheck, so the resolver keeps the session it got on first
 * use.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.w.SessionManager;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PlaceholderResolver> {
  private final AppModule module;

  private final Provider<SessionManager> useCaseProvider;

  public RepositoryFactory(AppModule module, Provider<SessionManager> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PlaceholderResolver get() {
    return provideInstance(module, useCaseProvider);
  }

  public static PlaceholderResolver provideInstance(AppModule module,
      Provider<SessionManager> useCaseProvider) {
    // The session is requested from the provider each time this runs.
    return provideRepository(module, useCaseProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      Provider<SessionManager> useCaseProvider) {
    return new RepositoryFactory(module, useCaseProvider);
  }

  public static PlaceholderResolver provideRepository(AppModule instance, SessionManager useCase) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRouter(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

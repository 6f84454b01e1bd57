/*
 * Adapts the module's provider method to the factory interface and null-checks its result. The
 * static overloads take the module directly, and the provider-based one calls get() once before
 * delegating.
 */
package it.vodafone.my190.presentation.simselector.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModelFactory;

import javax.inject.Provider;

public final class SimSelectorModule_ProvideFactory
    implements Factory<SimSelectorViewModelFactory> {
  private SimSelectorModule module;

  private Provider<SessionManager> useCaseProvider;

  @Override
  public SimSelectorViewModelFactory get() {
    return provideSimSelector();
  }

  public SimSelectorViewModelFactory provideSimSelector() {
    return provideSimSelector(module, useCaseProvider);
  }

  public static SimSelectorViewModelFactory provideSimSelector(
      SimSelectorModule instance, Provider<SessionManager> useCaseProvider) {
    return provideSimSelector(instance, useCaseProvider.get());
  }

  /**
   * A null from the module method throws a NullPointerException carrying this message instead of
   * reaching the caller.
   */
  public static SimSelectorViewModelFactory provideSimSelector(
      SimSelectorModule instance, SessionManager useCase) {
    return Preconditions.checkNotNull(
        instance.provideSimSelector(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

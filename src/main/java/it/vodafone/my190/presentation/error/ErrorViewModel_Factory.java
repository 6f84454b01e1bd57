/*
 * Dagger factory for ErrorViewModel. Each get asks the provider for a LiveEventManager and passes
 * it to a new view model.
 */
package it.vodafone.my190.presentation.error;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorViewModel_Factory implements Factory<ErrorViewModel> {
  private final Provider<LiveEventManager> refreshManagerProvider;

  public ErrorViewModel_Factory(Provider<LiveEventManager> refreshManagerProvider) {
    this.refreshManagerProvider = refreshManagerProvider;
  }

  @Override
  public ErrorViewModel get() {
    // Returns a new ErrorViewModel on every call. Any sharing of the LiveEventManager depends on
    // how the provider is bound.
    return newInstance(refreshManagerProvider.get());
  }

  // The static form lets generated code build the view model from an instance it already has,
  // without a provider.
  public static ErrorViewModel newInstance(LiveEventManager refreshManager) {
    return new ErrorViewModel(refreshManager);
  }
}

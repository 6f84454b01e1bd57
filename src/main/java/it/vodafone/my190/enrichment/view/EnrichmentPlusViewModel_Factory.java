/*
 * Builds an EnrichmentPlusViewModel from an authentication use-case factory, an authentication
 * result helper and a tracker. get() asks every provider for a value on each call and passes the
 * three values, in constructor order, to newInstance. Callers can also call newInstance directly
 * with their own dependencies.
 */
package it.vodafone.my190.enrichment.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnrichmentPlusViewModel_Factory implements Factory<EnrichmentPlusViewModel> {
  private Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider;

  private Provider<AppAuthenticationResultHelper> authenticationResultHelperProvider;

  private Provider<TealiumTracker> tealiumTrackerProvider;

  @Override
  public EnrichmentPlusViewModel get() {
    // Each call yields a new view model; whether its three dependencies are shared or fresh
    // depends on what the providers return.
    return newInstance(authenticationUseCaseFactoryProvider.get(), authenticationResultHelperProvider.get(), tealiumTrackerProvider.get());
  }

  public static EnrichmentPlusViewModel newInstance(
      AuthenticationUseCase.Factory authenticationUseCaseFactory,
      AppAuthenticationResultHelper authenticationResultHelper, TealiumTracker tealiumTracker) {
    return new EnrichmentPlusViewModel(authenticationUseCaseFactory, authenticationResultHelper, tealiumTracker);
  }
}

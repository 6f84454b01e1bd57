/*
 * Dagger factory for DisableBiometricsUseCase. On each call, get() asks identityProviderProvider
 * for an IdentityProvider and passes it to newInstance, which only calls the constructor. The
 * static newInstance can also be called directly when an IdentityProvider is already at hand.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.login.identityprovider.data.IdentityProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisableBiometricsUseCase_Factory implements Factory<DisableBiometricsUseCase> {
  private Provider<IdentityProvider> identityProviderProvider;

  @Override
  public DisableBiometricsUseCase get() {
    return newInstance(identityProviderProvider.get());
  }

  public static DisableBiometricsUseCase newInstance(IdentityProvider identityProvider) {
    return new DisableBiometricsUseCase(identityProvider);
  }
}

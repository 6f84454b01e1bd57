/*
 * Builds BiometricsSettingsPageDataProvider objects for Dagger from two Providers, one yielding an
 * IdentityProvider and one a StringProvider. get() draws one value from each and passes both to
 * newInstance, which calls the constructor with them in that order. create and the public
 * constructor produce the same factory, and newInstance can be used directly when both values are
 * already at hand.
 */
package it.vodafone.my190.login.identityprovider.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricsSettingsPageDataProvider_Factory implements Factory<BiometricsSettingsPageDataProvider> {
  private Provider<IdentityProvider> identityProviderProvider;

  private Provider<StringProvider> stringProviderProvider;

  public BiometricsSettingsPageDataProvider_Factory(
      Provider<IdentityProvider> identityProviderProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.identityProviderProvider = identityProviderProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static BiometricsSettingsPageDataProvider_Factory create(
      Provider<IdentityProvider> identityProviderProvider,
      Provider<StringProvider> stringProviderProvider) {
    return new BiometricsSettingsPageDataProvider_Factory(identityProviderProvider, stringProviderProvider);
  }

  @Override
  public BiometricsSettingsPageDataProvider get() {
    // Both Providers are queried on each call, so every get() returns a fresh data provider. The
    // arguments must keep the identityProvider, stringProvider order of newInstance.
    return newInstance(identityProviderProvider.get(), stringProviderProvider.get());
  }

  public static BiometricsSettingsPageDataProvider newInstance(
      IdentityProvider identityProvider, StringProvider stringProvider) {
    return new BiometricsSettingsPageDataProvider(identityProvider, stringProvider);
  }
}

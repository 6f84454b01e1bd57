/*
 * Builds IdJunctionPageDataProvider objects for Dagger from one Provider of IdentityProvider and
 * one of StringProvider. Each get() takes a value from both Providers and passes them, in that
 * order, to newInstance, which runs the constructor. The static create builds the same factory as
 * the public constructor.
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
public final class IdJunctionPageDataProvider_Factory implements Factory<IdJunctionPageDataProvider> {
  private Provider<IdentityProvider> identityProviderProvider;

  private Provider<StringProvider> stringProviderProvider;

  public IdJunctionPageDataProvider_Factory(Provider<IdentityProvider> identityProviderProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.identityProviderProvider = identityProviderProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static IdJunctionPageDataProvider_Factory create(
      Provider<IdentityProvider> identityProviderProvider,
      Provider<StringProvider> stringProviderProvider) {
    return new IdJunctionPageDataProvider_Factory(identityProviderProvider, stringProviderProvider);
  }

  @Override
  public IdJunctionPageDataProvider get() {
    // Neither dependency is cached here, so each call both queries the Providers and builds a new
    // page data provider.
    return newInstance(identityProviderProvider.get(), stringProviderProvider.get());
  }

  public static IdJunctionPageDataProvider newInstance(IdentityProvider identityProvider,
      StringProvider stringProvider) {
    return new IdJunctionPageDataProvider(identityProvider, stringProvider);
  }
}

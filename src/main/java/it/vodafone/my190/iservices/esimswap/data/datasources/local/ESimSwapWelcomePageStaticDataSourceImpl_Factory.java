/*
 * Factory for ESimSwapWelcomePageStaticDataSourceImpl, whose only dependency is a StringProvider
 * read from the injected provider; newInstance builds the data source from a StringProvider the
 * caller supplies.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapWelcomePageStaticDataSourceImpl_Factory implements Factory<ESimSwapWelcomePageStaticDataSourceImpl> {
  private final Provider<StringProvider> providerProvider;

  public ESimSwapWelcomePageStaticDataSourceImpl_Factory(
      Provider<StringProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ESimSwapWelcomePageStaticDataSourceImpl get() {
    return newInstance(providerProvider.get());
  }

  public static ESimSwapWelcomePageStaticDataSourceImpl newInstance(StringProvider provider) {
    return new ESimSwapWelcomePageStaticDataSourceImpl(provider);
  }
}

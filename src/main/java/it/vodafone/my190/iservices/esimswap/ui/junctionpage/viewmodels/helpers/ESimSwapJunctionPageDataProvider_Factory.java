/*
 * Dagger factory that builds an ESimSwapJunctionPageDataProvider from a StringProvider. get()
 * takes the current StringProvider from the held Provider and passes it to newInstance, which
 * calls the constructor directly.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapJunctionPageDataProvider_Factory implements Factory<ESimSwapJunctionPageDataProvider> {
  private Provider<StringProvider> stringProvider;

  @Override
  public ESimSwapJunctionPageDataProvider get() {
    return newInstance(stringProvider.get());
  }

  /**
   * Static entry point that builds the data provider without going through a Provider when a
   * StringProvider is already at hand.
   */
  public static ESimSwapJunctionPageDataProvider newInstance(StringProvider stringProvider) {
    return new ESimSwapJunctionPageDataProvider(stringProvider);
  }
}

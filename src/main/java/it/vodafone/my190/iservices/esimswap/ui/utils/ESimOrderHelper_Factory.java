/*
 * Dagger factory for ESimOrderHelper, whose only dependency is a StringProvider. The provider is
 * fixed at construction, either through the constructor or the static create. Each get() resolves
 * it again and builds a new helper through newInstance.
 */
package it.vodafone.my190.iservices.esimswap.ui.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimOrderHelper_Factory implements Factory<ESimOrderHelper> {
  // Declared final, so the factory always resolves from the provider it was built with.
  private final Provider<StringProvider> stringProviderProvider;

  public ESimOrderHelper_Factory(Provider<StringProvider> stringProviderProvider) {
    this.stringProviderProvider = stringProviderProvider;
  }

  public static ESimOrderHelper_Factory create(Provider<StringProvider> stringProviderProvider) {
    return new ESimOrderHelper_Factory(stringProviderProvider);
  }

  @Override
  public ESimOrderHelper get() {
    return newInstance(stringProviderProvider.get());
  }

  public static ESimOrderHelper newInstance(StringProvider stringProvider) {
    return new ESimOrderHelper(stringProvider);
  }
}

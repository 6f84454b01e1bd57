/*
 * Builds UISectionFactory objects that wrap an IServiceCardFactory; each get resolves the
 * card-factory provider, and newInstance hands the result to the constructor.
 */
package it.vodafone.my190.iservices.activeoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UISectionFactory_Factory implements Factory<UISectionFactory> {
  private Provider<IServiceCardFactory> iServiceCardFactoryProvider;

  public UISectionFactory_Factory(Provider<IServiceCardFactory> iServiceCardFactoryProvider) {
    this.iServiceCardFactoryProvider = iServiceCardFactoryProvider;
  }

  @Override
  public UISectionFactory get() {
    // A new UISectionFactory is returned on every call, since nothing here keeps a reference.
    return newInstance(iServiceCardFactoryProvider.get());
  }

  public static UISectionFactory newInstance(IServiceCardFactory iServiceCardFactory) {
    return new UISectionFactory(iServiceCardFactory);
  }
}

/*
 * Builds an OtherServicesFactory for Dagger. get draws a header factory and a service card factory
 * from their providers and hands both to the constructor through newInstance. Each get call yields
 * a new OtherServicesFactory. newInstance lets code that already holds both dependencies build one
 * without providers.
 */
package it.vodafone.my190.iservices.otherservices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.activeoffers.IServiceCardFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OtherServicesFactory_Factory implements Factory<OtherServicesFactory> {
  private Provider<OtherServicesHeaderFactory> headerFactoryProvider;

  private Provider<IServiceCardFactory> serviceCardFactoryProvider;

  public OtherServicesFactory_Factory(Provider<OtherServicesHeaderFactory> headerFactoryProvider,
      Provider<IServiceCardFactory> serviceCardFactoryProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.serviceCardFactoryProvider = serviceCardFactoryProvider;
  }

  @Override
  public OtherServicesFactory get() {
    // Argument order matches the constructor: header factory first, then card factory.
    return newInstance(headerFactoryProvider.get(), serviceCardFactoryProvider.get());
  }

  public static OtherServicesFactory newInstance(OtherServicesHeaderFactory headerFactory,
      IServiceCardFactory serviceCardFactory) {
    return new OtherServicesFactory(headerFactory, serviceCardFactory);
  }
}

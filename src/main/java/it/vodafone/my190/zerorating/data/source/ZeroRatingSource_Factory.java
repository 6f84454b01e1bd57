/*
 * Builds ZeroRatingSource from a ZeroRatingService. create() stores the service provider in a
 * final field, and each get() reads a service and hands it to newInstance.
 */
package it.vodafone.my190.zerorating.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZeroRatingSource_Factory implements Factory<ZeroRatingSource> {
  private final Provider<ZeroRatingService> serviceProvider;

  public ZeroRatingSource_Factory(Provider<ZeroRatingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ZeroRatingSource get() {
    // Each call makes a new source object. newInstance can also be called directly when a service
    // is already in hand.
    return newInstance(serviceProvider.get());
  }

  public static ZeroRatingSource_Factory create(Provider<ZeroRatingService> serviceProvider) {
    return new ZeroRatingSource_Factory(serviceProvider);
  }

  public static ZeroRatingSource newInstance(ZeroRatingService service) {
    return new ZeroRatingSource(service);
  }
}

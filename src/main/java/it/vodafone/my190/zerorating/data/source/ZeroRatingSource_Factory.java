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
  private Provider<ZeroRatingService> serviceProvider;

  @Override
  public ZeroRatingSource get() {
    return newInstance(serviceProvider.get());
  }

  public static ZeroRatingSource newInstance(ZeroRatingService service) {
    return new ZeroRatingSource(service);
  }
}

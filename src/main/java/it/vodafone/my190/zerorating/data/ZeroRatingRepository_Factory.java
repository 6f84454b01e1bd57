/*
 * Wraps a ZeroRatingSource provider so repositories can be built on demand. create() makes the
 * factory, and get() reads a source and passes it to newInstance, which constructs the repository.
 */
package it.vodafone.my190.zerorating.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.zerorating.data.source.ZeroRatingSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZeroRatingRepository_Factory implements Factory<ZeroRatingRepository> {
  private Provider<ZeroRatingSource> sourceProvider;

  public ZeroRatingRepository_Factory(Provider<ZeroRatingSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ZeroRatingRepository get() {
    // Nothing is cached here. Every get() builds a new repository around whatever source the
    // provider returns.
    return newInstance(sourceProvider.get());
  }

  public static ZeroRatingRepository_Factory create(Provider<ZeroRatingSource> sourceProvider) {
    return new ZeroRatingRepository_Factory(sourceProvider);
  }

  public static ZeroRatingRepository newInstance(ZeroRatingSource source) {
    return new ZeroRatingRepository(source);
  }
}

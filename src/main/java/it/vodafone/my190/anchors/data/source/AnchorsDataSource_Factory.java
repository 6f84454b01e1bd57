/*
 * Creates AnchorsDataSource objects for Dagger: get() pulls an AnchorsService from the service
 * provider, casts it, and newInstance passes it to the data source constructor.
 */
package it.vodafone.my190.anchors.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnchorsDataSource_Factory implements Factory<AnchorsDataSource> {
  private Provider serviceProvider;

  @Override
  public AnchorsDataSource get() {
    return newInstance((AnchorsService) serviceProvider.get());
  }

  /**
   * Builds a data source directly from a service that is already at hand, with no provider
   * involved.
   */
  public static AnchorsDataSource newInstance(AnchorsService service) {
    return new AnchorsDataSource(service);
  }
}

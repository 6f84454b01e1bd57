/*
 * Creates DeviceRepository objects on demand by pulling a DeviceDataSource from its provider and
 * passing it to the repository constructor through the static newInstance.
 */
package it.vodafone.my190.device.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.device.data.source.DeviceDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<DeviceDataSource> sourceProvider;

  public DeviceRepository_Factory(Provider<DeviceDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DeviceRepository get() {
    // No instance is kept between calls; a new repository is built each time get() runs.
    return newInstance(sourceProvider.get());
  }

  public static DeviceRepository newInstance(DeviceDataSource source) {
    return new DeviceRepository(source);
  }
}

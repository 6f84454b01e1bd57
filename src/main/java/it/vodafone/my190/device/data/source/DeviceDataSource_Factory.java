/*
 * Creates DeviceDataSource objects by taking a DeviceService from its provider and passing it to
 * the constructor, producing the type that DeviceRepository_Factory's newInstance accepts.
 */
package it.vodafone.my190.device.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceDataSource_Factory implements Factory<DeviceDataSource> {
  private final Provider<DeviceService> serviceProvider;

  public DeviceDataSource_Factory(Provider<DeviceService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeviceDataSource get() {
    // DeviceService lives in this same package, which is why it appears here without an import.
    return newInstance(serviceProvider.get());
  }

  public static DeviceDataSource newInstance(DeviceService service) {
    return new DeviceDataSource(service);
  }
}

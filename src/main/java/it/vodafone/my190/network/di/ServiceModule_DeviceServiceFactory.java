/*
 * Builds DeviceService instances for injection by taking a Retrofit from its provider and
 * delegating construction to ServiceModule's shared instance, with a null check on the result.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.device.data.source.DeviceService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_DeviceServiceFactory implements Factory<DeviceService> {
  // This provider is read on each get(); the factory keeps no cached service, so repeated calls
  // invoke the module method again.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_DeviceServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceService get() {
    return deviceService(retrofitProvider.get());
  }

  public static ServiceModule_DeviceServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_DeviceServiceFactory(retrofitProvider);
  }

  public static DeviceService deviceService(Retrofit retrofit) {
    // A null result from provideDeviceService raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceService(retrofit));
  }
}

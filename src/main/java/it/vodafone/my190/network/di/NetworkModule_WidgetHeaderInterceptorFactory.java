/*
 * Supplies a HeaderInterceptor from NetworkModule.provideSecondaryHeaderInterceptor. It takes the
 * same Context, NetworkInfoHelper, StorageManager and DeviceInfo inputs as
 * NetworkModule_HeaderInterceptorFactory but calls a different module method. Its providers are
 * stored at construction and read in declaration order inside get(), which hands them to the
 * static widgetHeaderInterceptor method.
 */
package it.vodafone.my190.network.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.DeviceInfo;
import it.vodafone.common.NetworkInfoHelper;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.storage.StorageManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_WidgetHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkInfoHelper> networkInfoHelperProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public NetworkModule_WidgetHeaderInterceptorFactory(
      Provider<Context> contextProvider, Provider<NetworkInfoHelper> networkInfoHelperProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.networkInfoHelperProvider = networkInfoHelperProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return widgetHeaderInterceptor(contextProvider.get(), networkInfoHelperProvider.get(), storageManagerProvider.get(), deviceInfoProvider.get());
  }

  public static HeaderInterceptor widgetHeaderInterceptor(
      Context context, NetworkInfoHelper networkInfoHelper, StorageManager storageManager,
      DeviceInfo deviceInfo) {
    // This factory and the non-widget one both return HeaderInterceptor, so mixing up their
    // providers would still compile; only the module method called here tells them apart.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSecondaryHeaderInterceptor(context, networkInfoHelper, storageManager, deviceInfo));
  }
}

/*
 * Supplies a HeaderInterceptor built by NetworkModule.provideHeaderInterceptor from a Context, a
 * NetworkInfoHelper, a StorageManager and a DeviceInfo. The constructor only stores the four
 * providers. get() resolves all four at call time, in the order listed, and passes them to the
 * static headerInterceptor method, which rejects a null result.
 * NetworkModule_WidgetHeaderInterceptorFactory takes the same four inputs but calls
 * provideSecondaryHeaderInterceptor, so the two factories return HeaderInterceptor values from
 * separate module methods.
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
public final class NetworkModule_HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkInfoHelper> networkInfoHelperProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public NetworkModule_HeaderInterceptorFactory(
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
    return headerInterceptor(contextProvider.get(), networkInfoHelperProvider.get(), storageManagerProvider.get(), deviceInfoProvider.get());
  }

  public static HeaderInterceptor headerInterceptor(Context context,
      NetworkInfoHelper networkInfoHelper, StorageManager storageManager,
      DeviceInfo deviceInfo) {
    // A null return from the module method raises NullPointerException here instead of reaching
    // the code that later uses the interceptor, such as the OkHttpClient factories.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptor(context, networkInfoHelper, storageManager, deviceInfo));
  }
}

/*
 * Dagger factory that builds the main ApiClient by calling AppModule.provideRetrofit with a
 * DeviceHeaderInterceptor taken from the injected provider. get resolves the interceptor through
 * provideInstance and then calls provideDatabaseService, where a null result fails at once.
 * AppComponent2 passes the cached HttpClientFactory interceptor here and caches the resulting
 * client.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;

import javax.inject.Provider;

public final class DatabaseServiceFactory implements Factory<ApiClient> {
  private final AppModule module;

  private final Provider<DeviceHeaderInterceptor> clientProvider;

  public DatabaseServiceFactory(AppModule module,
      Provider<DeviceHeaderInterceptor> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiClient get() {
    return provideInstance(module, clientProvider);
  }

  public static ApiClient provideInstance(AppModule module,
      Provider<DeviceHeaderInterceptor> clientProvider) {
    // The interceptor is fetched from the provider on each call; this class does no caching of its
    // own.
    return provideDatabaseService(module, clientProvider.get());
  }

  public static DatabaseServiceFactory create(AppModule module,
      Provider<DeviceHeaderInterceptor> clientProvider) {
    return new DatabaseServiceFactory(module, clientProvider);
  }

  public static ApiClient provideDatabaseService(AppModule instance, DeviceHeaderInterceptor client) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}

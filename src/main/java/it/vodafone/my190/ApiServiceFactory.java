/*
 * Dagger factory that builds an ApiClient by calling AppModule.provideCallInterceptRetrofit with a
 * DeviceHeaderInterceptor from the injected provider. get goes through provideInstance, which
 * resolves the interceptor first and then calls provideApiService, where a null result fails at
 * once. In AppComponent2 the interceptor provider is the cached ApiClientFactory, and this
 * factory's result is also cached.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiClient> {
  private final AppModule module;

  private final Provider<DeviceHeaderInterceptor> clientProvider;

  public ApiServiceFactory(AppModule module,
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
    // The interceptor is resolved on each call; any caching comes from the provider that was
    // passed in.
    return provideApiService(module, clientProvider.get());
  }

  public static ApiServiceFactory create(AppModule module,
      Provider<DeviceHeaderInterceptor> clientProvider) {
    return new ApiServiceFactory(module, clientProvider);
  }

  public static ApiClient provideApiService(AppModule instance, DeviceHeaderInterceptor client) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCallInterceptRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that builds a DeviceHeaderInterceptor by calling
 * AppModule.provideCallInterceptHeaderInterceptor with a Context taken from the injected provider.
 * get hands off to provideInstance, which resolves the Context and passes it to provideApiClient,
 * where a null result fails at once. AppComponent2 wraps this factory in DoubleCheck, so it runs
 * once per component and the value is then reused.
 */
package it.vodafone.my190;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<DeviceHeaderInterceptor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ApiClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceHeaderInterceptor get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * The Context is pulled from the provider on every call rather than stored in the factory.
   */
  public static DeviceHeaderInterceptor provideInstance(AppModule module, Provider<Context> contextProvider) {
    return provideApiClient(module, contextProvider.get());
  }

  public static ApiClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ApiClientFactory(module, contextProvider);
  }

  public static DeviceHeaderInterceptor provideApiClient(AppModule instance, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideCallInterceptHeaderInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

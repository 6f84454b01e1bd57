/*
 * Dagger factory that builds the main DeviceHeaderInterceptor by calling
 * AppModule.provideHeaderInterceptor with a Context from the injected provider. get resolves the
 * Context through provideInstance, then provideHttpClient rejects a null result. AppComponent2
 * caches this interceptor and feeds it into DatabaseServiceFactory, separate from the
 * call-intercept one built by ApiClientFactory.
 */
package it.vodafone.my190;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<DeviceHeaderInterceptor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public HttpClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceHeaderInterceptor get() {
    return provideInstance(module, contextProvider);
  }

  public static DeviceHeaderInterceptor provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched fresh on every call.
    return provideHttpClient(module, contextProvider.get());
  }

  public static HttpClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new HttpClientFactory(module, contextProvider);
  }

  public static DeviceHeaderInterceptor provideHttpClient(AppModule instance, Context context) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHeaderInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

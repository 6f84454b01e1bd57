/*
 * Supplies an OkHttp HttpLoggingInterceptor from NetworkModule.provideHttpLoggingInterceptor,
 * which takes no arguments. This factory therefore holds no providers, and get() simply forwards
 * to the static loggingInterceptor method.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return loggingInterceptor();
  }

  // provideHttpLoggingInterceptor is a Kotlin internal function, so its JVM name carries the
  //  suffix. Renaming the module breaks this call.
  public static HttpLoggingInterceptor loggingInterceptor() {
    // Each call asks the module again; whether one interceptor is reused depends on the module
    // method, since this factory keeps nothing between calls.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_LoggingInterceptorFactory INSTANCE = new NetworkModule_LoggingInterceptorFactory();
  }
}

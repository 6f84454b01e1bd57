/*
 * Supplies an OkHttpClient from NetworkModule.provideSecondaryOkHttpClient, taking the same seven
 * inputs as NetworkModule_OkHttpClientFactory: a Cache, a logging interceptor, a
 * HeaderInterceptor, a redirect interceptor, an error interceptor, a Chucker interceptor and an
 * SSLPinningManager. The constructor stores one provider per input, and get() resolves them in
 * that order before calling the static widgetOkHttpClient method. This factory and
 * NetworkModule_OkHttpClientFactory have the same parameter list and result type, so they differ
 * only in the module method they call.
 */
package it.vodafone.my190.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.SSLPinningManager;
import it.vodafone.my190.model.net.interceptor.TemporaryRedirectInterceptor;
import it.vodafone.my190.network.interceptor.GenericErrorInterceptor;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_WidgetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  // Two factories in this package return HeaderInterceptor. The one used for this client depends
  // on the provider passed in, and nothing here checks which one it is.
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<TemporaryRedirectInterceptor> temporaryRedirectInterceptorProvider;

  private final Provider<GenericErrorInterceptor> genericErrorInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<SSLPinningManager> sslPinningManagerProvider;

  public NetworkModule_WidgetOkHttpClientFactory(
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TemporaryRedirectInterceptor> temporaryRedirectInterceptorProvider,
      Provider<GenericErrorInterceptor> genericErrorInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<SSLPinningManager> sslPinningManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.temporaryRedirectInterceptorProvider = temporaryRedirectInterceptorProvider;
    this.genericErrorInterceptorProvider = genericErrorInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.sslPinningManagerProvider = sslPinningManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // If any provider throws, later ones in the argument list are not read and no client is built.
    return widgetOkHttpClient(cacheProvider.get(), loggingInterceptorProvider.get(), headerInterceptorProvider.get(), temporaryRedirectInterceptorProvider.get(), genericErrorInterceptorProvider.get(), chuckerInterceptorProvider.get(), sslPinningManagerProvider.get());
  }

  // Static entry point for callers that already hold the seven values; it gives them the same null
  // check that get() uses.
  public static OkHttpClient widgetOkHttpClient(Cache cache,
      HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor,
      TemporaryRedirectInterceptor temporaryRedirectInterceptor,
      GenericErrorInterceptor genericErrorInterceptor,
      ChuckerInterceptor chuckerInterceptor, SSLPinningManager sslPinningManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSecondaryOkHttpClient(cache, loggingInterceptor, headerInterceptor, temporaryRedirectInterceptor, genericErrorInterceptor, chuckerInterceptor, sslPinningManager));
  }
}

/*
 * Supplies the OkHttpClient that NetworkModule.provideOkHttpClient assembles from seven inputs: a
 * Cache, a logging interceptor, a HeaderInterceptor, a redirect interceptor, an error interceptor,
 * a Chucker interceptor and an SSLPinningManager. Each input arrives through its own provider,
 * which is stored at construction and read only inside get(), so creating the factory builds none
 * of them. Five of these types match what this package's cache, loggingInterceptor,
 * headerInterceptor, chuckerInterceptor and pinningManager factories return.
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
public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  // Both NetworkModule_HeaderInterceptorFactory and NetworkModule_WidgetHeaderInterceptorFactory
  // produce HeaderInterceptor. Which one this provider yields is fixed by whoever constructs this
  // factory.
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<TemporaryRedirectInterceptor> temporaryRedirectInterceptorProvider;

  private final Provider<GenericErrorInterceptor> genericErrorInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<SSLPinningManager> sslPinningManagerProvider;

  public NetworkModule_OkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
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
    // Providers are read left to right in parameter order, so if the cache provider throws, none
    // of the interceptors or the pinning manager is built.
    return okHttpClient(cacheProvider.get(), loggingInterceptorProvider.get(), headerInterceptorProvider.get(), temporaryRedirectInterceptorProvider.get(), genericErrorInterceptorProvider.get(), chuckerInterceptorProvider.get(), sslPinningManagerProvider.get());
  }

  // Static, so callers holding all seven values can build a client directly with the same null
  // check that get() applies.
  public static OkHttpClient okHttpClient(Cache cache,
      HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor,
      TemporaryRedirectInterceptor temporaryRedirectInterceptor,
      GenericErrorInterceptor genericErrorInterceptor,
      ChuckerInterceptor chuckerInterceptor, SSLPinningManager sslPinningManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(cache, loggingInterceptor, headerInterceptor, temporaryRedirectInterceptor, genericErrorInterceptor, chuckerInterceptor, sslPinningManager));
  }
}

/*
 * Supplies the Retrofit instance that NetworkModule.provideRetrofit builds from a Gson converter
 * factory, an RxJava2 call adapter factory, an ApiResponseAdapterFactory, an OkHttpClient and a
 * NetConfigInfoProvider. The five providers are stored at construction and resolved in that order
 * each time get() runs, then passed to the static retrofit method. Retrofit is the type that
 * NetworkModule_RetrofitWorkerFactory and the ServiceModule service factories take.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.network.ApiResponseAdapterFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<ApiResponseAdapterFactory> apiResponseAdapterFactoryProvider;

  // Both OkHttpClient factories in this package produce this type. The one wired here is chosen by
  // the code that constructs this factory, not by this class.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetConfigInfoProvider> netConfigInfoProviderProvider;

  public NetworkModule_RetrofitFactory(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<ApiResponseAdapterFactory> apiResponseAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetConfigInfoProvider> netConfigInfoProviderProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.apiResponseAdapterFactoryProvider = apiResponseAdapterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.netConfigInfoProviderProvider = netConfigInfoProviderProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() asks all five providers again and calls the module once more; this class keeps no
    // built Retrofit between calls.
    return retrofit(gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), apiResponseAdapterFactoryProvider.get(), okHttpClientProvider.get(), netConfigInfoProviderProvider.get());
  }

  public static Retrofit retrofit(
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
      ApiResponseAdapterFactory apiResponseAdapterFactory, OkHttpClient okHttpClient,
      NetConfigInfoProvider netConfigInfoProvider) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, apiResponseAdapterFactory, okHttpClient, netConfigInfoProvider));
  }
}

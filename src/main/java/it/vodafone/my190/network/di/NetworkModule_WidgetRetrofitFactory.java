/*
 * Supplies a Retrofit from NetworkModule.provideSecondaryRetrofit, using the same five inputs as
 * NetworkModule_RetrofitFactory: a Gson converter factory, an RxJava2 call adapter factory, an
 * ApiResponseAdapterFactory, an OkHttpClient and a NetConfigInfoProvider. The providers are kept
 * from construction, and all five are read, in that order, every time get() runs, then passed to
 * the static widgetRetrofit method.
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
public final class NetworkModule_WidgetRetrofitFactory implements Factory<Retrofit> {
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<ApiResponseAdapterFactory> apiResponseAdapterFactoryProvider;

  // Both OkHttpClient factories in this document produce this type, so the client this Retrofit
  // ends up using is set by the provider passed to the constructor.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetConfigInfoProvider> netConfigInfoProviderProvider;

  public NetworkModule_WidgetRetrofitFactory(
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
    // Nothing is cached here: each call resolves the inputs again and asks the module for another
    // Retrofit.
    return widgetRetrofit(gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), apiResponseAdapterFactoryProvider.get(), okHttpClientProvider.get(), netConfigInfoProviderProvider.get());
  }

  public static Retrofit widgetRetrofit(
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
      ApiResponseAdapterFactory apiResponseAdapterFactory, OkHttpClient okHttpClient,
      NetConfigInfoProvider netConfigInfoProvider) {
    // A null from provideSecondaryRetrofit turns into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSecondaryRetrofit(gsonConverterFactory, rxJava2CallAdapterFactory, apiResponseAdapterFactory, okHttpClient, netConfigInfoProvider));
  }
}

/*
 * Supplies a RetrofitWorker that NetworkModule.provideRetrofitWorker builds around a Retrofit
 * instance. The Retrofit is resolved from its provider only when get() runs, and the static
 * retrofitWorker method applies Dagger's null check to the result.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.RetrofitWorker;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_RetrofitWorkerFactory implements Factory<RetrofitWorker> {
  // NetworkModule_RetrofitFactory and NetworkModule_WidgetRetrofitFactory both produce this type.
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_RetrofitWorkerFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitWorker get() {
    return retrofitWorker(retrofitProvider.get());
  }

  public static RetrofitWorker retrofitWorker(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitWorker(retrofit));
  }
}

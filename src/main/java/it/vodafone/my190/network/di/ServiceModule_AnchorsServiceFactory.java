/*
 * Supplies AnchorsService from ServiceModule.provideAnchorsService, which receives a Retrofit. The
 * Retrofit provider is stored at construction and read only when get() runs, so this factory can
 * be created before any Retrofit exists.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.anchors.data.source.AnchorsService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_AnchorsServiceFactory implements Factory<AnchorsService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_AnchorsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnchorsService get() {
    return anchorsService(retrofitProvider.get());
  }

  public static AnchorsService anchorsService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null service into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAnchorsService(retrofit));
  }
}

package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  @Override
  public RxJava2CallAdapterFactory get() {
    return rxJava2CallAdapterFactory();
  }

  // The  suffix marks a Kotlin internal function and is part of its JVM name.
  // Renaming the module changes it, and this call must follow.
  public static RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRxJava2CallAdapterFactory());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_RxJava2CallAdapterFactoryFactory INSTANCE = new NetworkModule_RxJava2CallAdapterFactoryFactory();
  }
}

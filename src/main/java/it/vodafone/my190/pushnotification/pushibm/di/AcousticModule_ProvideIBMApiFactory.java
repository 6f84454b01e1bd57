/*
 * Supplies an Api for injection: a Context is taken from the held provider and passed to
 * AcousticModule.INSTANCE.provideApi, and a null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package it.vodafone.my190.pushnotification.pushibm.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.pushnotification.pushibm.repository.Api;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AcousticModule_ProvideIBMApiFactory implements Factory<Api> {
  private Provider<Context> contextProvider;

  /**
   * create only stores the provider and does not call it, so no Context is requested until get
   * runs.
   */
  public static AcousticModule_ProvideIBMApiFactory create(Provider<Context> contextProvider) {
    AcousticModule_ProvideIBMApiFactory factory = new AcousticModule_ProvideIBMApiFactory();
    factory.contextProvider = contextProvider;
    return factory;
  }

  public static Api provideIBMApi(Context context) {
    return Preconditions.checkNotNullFromProvides(AcousticModule.INSTANCE.provideApi(context));
  }

  @Override
  public Api get() {
    // No Api is cached here: each get call asks the provider for a Context and calls provideIBMApi
    // again.
    return provideIBMApi(contextProvider.get());
  }
}

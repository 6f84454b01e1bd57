/*
 * Supplies the SSLPinningManager that NetworkModule.provideSslPinningManager builds from a
 * Context. That manager is one of the seven inputs taken by both OkHttpClient factories in this
 * package.
 */
package it.vodafone.my190.network.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.SSLPinningManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_PinningManagerFactory implements Factory<SSLPinningManager> {
  private final Provider<Context> contextProvider;

  public NetworkModule_PinningManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SSLPinningManager get() {
    return pinningManager(contextProvider.get());
  }

  public static SSLPinningManager pinningManager(Context context) {
    // A null from the module method becomes a NullPointerException here, before any client factory
    // receives it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSslPinningManager(context));
  }
}

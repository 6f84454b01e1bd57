/*
 * Dagger factory for NetworkInfoHelper: the constructor stores a Context provider, and every get
 * pulls a Context from it and builds a new helper through newInstance.
 */
package it.vodafone.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkInfoHelper_Factory implements Factory<NetworkInfoHelper> {
  private Provider<Context> contextProvider;

  public NetworkInfoHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NetworkInfoHelper newInstance(Context context) {
    return new NetworkInfoHelper(context);
  }

  @Override
  public NetworkInfoHelper get() {
    return newInstance(contextProvider.get());
  }
}

/*
 * Dagger factory for StringProvider: the constructor stores a Context provider, and every get
 * reads a Context from it and creates a new StringProvider through newInstance.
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
public final class StringProvider_Factory implements Factory<StringProvider> {
  private Provider<Context> contextProvider;

  public StringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StringProvider newInstance(Context context) {
    return new StringProvider(context);
  }

  @Override
  public StringProvider get() {
    return newInstance(contextProvider.get());
  }
}

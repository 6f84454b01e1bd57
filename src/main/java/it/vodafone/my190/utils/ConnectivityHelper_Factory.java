/*
 * Dagger factory for ConnectivityHelper: the constructor or create stores a Context provider, and
 * get() reads it and hands the context to newInstance.
 */
package it.vodafone.my190.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConnectivityHelper_Factory implements Factory<ConnectivityHelper> {
  private Provider<Context> contextProvider;

  public ConnectivityHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityHelper get() {
    // A fresh ConnectivityHelper comes back on every call; this factory keeps no copy.
    return newInstance(contextProvider.get());
  }

  public static ConnectivityHelper_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityHelper_Factory(contextProvider);
  }

  // Usable without a factory when the caller already holds a Context.
  public static ConnectivityHelper newInstance(Context context) {
    return new ConnectivityHelper(context);
  }
}

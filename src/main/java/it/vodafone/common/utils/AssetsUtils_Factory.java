/*
 * Dagger factory for AssetsUtils: create() wraps a Context provider, and get() pulls a Context
 * from it each time and passes it to newInstance(), so every call yields a distinct AssetsUtils
 * instance.
 */
package it.vodafone.common.utils;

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
    "rawtypes"
})
public final class AssetsUtils_Factory implements Factory<AssetsUtils> {
  // Read on each get() and never cached here.
  private Provider<Context> contextProvider;

  public AssetsUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AssetsUtils_Factory create(Provider<Context> contextProvider) {
    return new AssetsUtils_Factory(contextProvider);
  }

  @Override
  public AssetsUtils get() {
    return newInstance(contextProvider.get());
  }

  public static AssetsUtils newInstance(Context context) {
    return new AssetsUtils(context);
  }
}

/*
 * Supplies an OkHttp Cache built by NetworkModule.provideCache from a Context that is resolved
 * only when get() runs. The static cache method does the actual build, so get() and direct callers
 * share one null check.
 */
package it.vodafone.my190.network.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public NetworkModule_CacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return cache(contextProvider.get());
  }

  public static Cache cache(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCache(context));
  }
}

/*
 * Supplies a ChuckerInterceptor from NetworkModule.provideChuckerInterceptor, which receives both
 * a Context and a ChuckerCollector. The collector is the type
 * NetworkModule_ChuckerCollectorFactory supplies, so that factory's output can feed this one
 * through chuckerCollectorProvider. Both providers are stored at construction and read only when
 * get() runs.
 */
package it.vodafone.my190.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class NetworkModule_ChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<ChuckerCollector> chuckerCollectorProvider;

  public NetworkModule_ChuckerInterceptorFactory(Provider<Context> contextProvider,
      Provider<ChuckerCollector> chuckerCollectorProvider) {
    this.contextProvider = contextProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // The Context provider is read before the collector provider, following Java's left-to-right
    // argument order.
    return chuckerInterceptor(contextProvider.get(), chuckerCollectorProvider.get());
  }

  public static ChuckerInterceptor chuckerInterceptor(Context context,
      ChuckerCollector chuckerCollector) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChuckerInterceptor(context, chuckerCollector));
  }
}

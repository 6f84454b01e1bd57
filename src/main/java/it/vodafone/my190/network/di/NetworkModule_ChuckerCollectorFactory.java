/*
 * Supplies the ChuckerCollector that NetworkModule.provideChuckerCollector builds from a Context.
 * get() resolves the Context at call time and hands it to the static chuckerCollector method.
 */
package it.vodafone.my190.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;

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
public final class NetworkModule_ChuckerCollectorFactory implements Factory<ChuckerCollector> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ChuckerCollectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerCollector get() {
    return chuckerCollector(contextProvider.get());
  }

  public static ChuckerCollector chuckerCollector(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller never receives a null collector.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChuckerCollector(context));
  }
}

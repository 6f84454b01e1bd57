/*
 * Dagger factory for TermAndConditionUseCase. It holds providers for the RetrofitWorker and
 * NetConfigInfoProvider, and on every get it pulls one value from each and builds a new use case.
 * The static create and newInstance let callers build the factory, or a use case, without a
 * component.
 */
package it.vodafone.my190.termsandconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.model.net.RetrofitWorker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermAndConditionUseCase_Factory implements Factory<TermAndConditionUseCase> {
  private Provider<RetrofitWorker> workerProvider;

  private Provider<NetConfigInfoProvider> configInfoProvider;

  public TermAndConditionUseCase_Factory(Provider<RetrofitWorker> workerProvider,
      Provider<NetConfigInfoProvider> configInfoProvider) {
    this.workerProvider = workerProvider;
    this.configInfoProvider = configInfoProvider;
  }

  public static TermAndConditionUseCase_Factory create(Provider<RetrofitWorker> workerProvider,
      Provider<NetConfigInfoProvider> configInfoProvider) {
    return new TermAndConditionUseCase_Factory(workerProvider, configInfoProvider);
  }

  @Override
  public TermAndConditionUseCase get() {
    // Nothing is cached: each call asks both providers again and returns a distinct use case.
    return newInstance(workerProvider.get(), configInfoProvider.get());
  }

  public static TermAndConditionUseCase newInstance(RetrofitWorker retrofitWorker,
      NetConfigInfoProvider configInfoProvider) {
    return new TermAndConditionUseCase(retrofitWorker, configInfoProvider);
  }
}

/*
 * Dagger factory that builds a CountersUseCase from three providers: a RetrofitWorker, a
 * UserUseCase and an AssetsUtils. create or the constructor stores the providers. Each get call
 * then asks every provider for a value and passes the three values to newInstance, which calls the
 * CountersUseCase constructor. No instance is kept here, so each get returns a new use case.
 */
package it.vodafone.my190.domain.counters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.utils.AssetsUtils;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.RetrofitWorker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountersUseCase_Factory implements Factory<CountersUseCase> {
  private Provider<RetrofitWorker> retrofitWorkerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<AssetsUtils> assetsUtilsProvider;

  public CountersUseCase_Factory(Provider<RetrofitWorker> retrofitWorkerProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<AssetsUtils> assetsUtilsProvider) {
    this.retrofitWorkerProvider = retrofitWorkerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.assetsUtilsProvider = assetsUtilsProvider;
  }

  public static CountersUseCase_Factory create(Provider<RetrofitWorker> retrofitWorkerProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<AssetsUtils> assetsUtilsProvider) {
    return new CountersUseCase_Factory(retrofitWorkerProvider, userUseCaseProvider, assetsUtilsProvider);
  }

  @Override
  public CountersUseCase get() {
    // The providers are read in constructor order. If one of them throws, get fails before any use
    // case is built.
    return newInstance(retrofitWorkerProvider.get(), userUseCaseProvider.get(), assetsUtilsProvider.get());
  }

  /**
   * Takes ready-made dependencies and skips the providers, calling the constructor directly.
   */
  public static CountersUseCase newInstance(RetrofitWorker retrofitWorker, UserUseCase userUseCase,
      AssetsUtils assetsUtils) {
    return new CountersUseCase(retrofitWorker, userUseCase, assetsUtils);
  }
}

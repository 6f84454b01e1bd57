/*
 * Dagger factory that builds an InLifeUseCase from a UserUseCase provider and a RetrofitWorker
 * provider.
 */
package it.vodafone.my190.domain.inlife;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.RetrofitWorker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InLifeUseCase_Factory implements Factory<InLifeUseCase> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<RetrofitWorker> retrofitWorkerProvider;

  /**
   * Each call asks both providers again and builds a new InLifeUseCase.
   */
  @Override
  public InLifeUseCase get() {
    return newInstance(userUseCaseProvider.get(), retrofitWorkerProvider.get());
  }

  /**
   * The providers are assigned only here, after the implicit no-argument constructor runs.
   * Instances must therefore come from create before get is called.
   */
  public static InLifeUseCase_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrofitWorker> retrofitWorkerProvider) {
    InLifeUseCase_Factory factory = new InLifeUseCase_Factory();
    factory.userUseCaseProvider = userUseCaseProvider;
    factory.retrofitWorkerProvider = retrofitWorkerProvider;
    return factory;
  }

  public static InLifeUseCase newInstance(UserUseCase userUseCase, RetrofitWorker retrofitWorker) {
    return new InLifeUseCase(userUseCase, retrofitWorker);
  }
}

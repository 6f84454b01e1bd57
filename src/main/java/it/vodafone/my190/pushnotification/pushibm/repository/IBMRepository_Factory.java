/*
 * Builds IBMRepository instances for dependency injection from four providers: a RetrofitWorker, a
 * UserUseCase, an IBMUtils and an AcousticRegistrationDetails. get asks each provider for its
 * value and passes the values to newInstance, which calls the IBMRepository constructor. No
 * instance is kept here, so every get call returns a new repository.
 */
package it.vodafone.my190.pushnotification.pushibm.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.pushnotification.pushibm.AcousticRegistrationDetails;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IBMRepository_Factory implements Factory<IBMRepository> {
  private Provider<RetrofitWorker> workerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<IBMUtils> ibmUtilsProvider;

  private Provider<AcousticRegistrationDetails> detailsProvider;

  public IBMRepository_Factory(
      Provider<RetrofitWorker> workerProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<IBMUtils> ibmUtilsProvider,
      Provider<AcousticRegistrationDetails> detailsProvider) {
    this.workerProvider = workerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.ibmUtilsProvider = ibmUtilsProvider;
    this.detailsProvider = detailsProvider;
  }

  /**
   * Same as the constructor. The providers are only stored, and none is called until get runs.
   */
  public static IBMRepository_Factory create(
      Provider<RetrofitWorker> workerProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<IBMUtils> ibmUtilsProvider,
      Provider<AcousticRegistrationDetails> detailsProvider) {
    return new IBMRepository_Factory(
        workerProvider, userUseCaseProvider, ibmUtilsProvider, detailsProvider);
  }

  /**
   * Builds a repository from ready values without going through providers. The argument order
   * follows the IBMRepository constructor.
   */
  public static IBMRepository newInstance(
      RetrofitWorker retrofitWorker,
      UserUseCase userUseCase,
      IBMUtils ibmUtils,
      AcousticRegistrationDetails details) {
    return new IBMRepository(retrofitWorker, userUseCase, ibmUtils, details);
  }

  @Override
  public IBMRepository get() {
    // Providers are called in constructor parameter order, once each per get call.
    return newInstance(
        workerProvider.get(),
        userUseCaseProvider.get(),
        ibmUtilsProvider.get(),
        detailsProvider.get());
  }
}

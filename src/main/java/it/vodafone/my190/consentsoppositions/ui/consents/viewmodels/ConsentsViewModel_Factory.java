/*
 * Builds ConsentsViewModel instances from five injected dependencies: an update and a retrieve
 * agreements use case, a TealiumTracker, a UserUseCase and a TopPageData. The constructor and
 * create store one provider per dependency. get asks each provider once and passes the results to
 * newInstance, which calls the view model constructor directly. Nothing is cached, so each get
 * yields a new view model with freshly requested dependencies.
 */
package it.vodafone.my190.consentsoppositions.ui.consents.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.consentsoppositions.domain.RetrieveAgreementsUseCase;
import it.vodafone.my190.consentsoppositions.domain.UpdateAgreementsUseCase;
import it.vodafone.my190.consentsoppositions.ui.common.models.TopPageData;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentsViewModel_Factory implements Factory<ConsentsViewModel> {
  private Provider<UpdateAgreementsUseCase> updateAgreementsUseCaseProvider;

  private Provider<RetrieveAgreementsUseCase> retrieveAgreementsUseCaseProvider;

  private Provider<TealiumTracker> trackerProvider;

  private Provider<UserUseCase> uucProvider;

  // Supplies the TopPageData given to the view model. Both the consents and the oppositions
  // top-page factories produce this type, so which value arrives depends on how this provider is
  // wired.
  private Provider<TopPageData> dataProvider;

  public ConsentsViewModel_Factory(
      Provider<UpdateAgreementsUseCase> updateAgreementsUseCaseProvider,
      Provider<RetrieveAgreementsUseCase> retrieveAgreementsUseCaseProvider,
      Provider<TealiumTracker> trackerProvider, Provider<UserUseCase> uucProvider,
      Provider<TopPageData> dataProvider) {
    this.updateAgreementsUseCaseProvider = updateAgreementsUseCaseProvider;
    this.retrieveAgreementsUseCaseProvider = retrieveAgreementsUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.uucProvider = uucProvider;
    this.dataProvider = dataProvider;
  }

  public static ConsentsViewModel_Factory create(
      Provider<UpdateAgreementsUseCase> updateAgreementsUseCaseProvider,
      Provider<RetrieveAgreementsUseCase> retrieveAgreementsUseCaseProvider,
      Provider<TealiumTracker> trackerProvider, Provider<UserUseCase> uucProvider,
      Provider<TopPageData> dataProvider) {
    return new ConsentsViewModel_Factory(updateAgreementsUseCaseProvider, retrieveAgreementsUseCaseProvider, trackerProvider, uucProvider, dataProvider);
  }

  @Override
  public ConsentsViewModel get() {
    // Providers are queried left to right, from the update use case first to the data last,
    // matching the parameter order of newInstance and the view model constructor.
    return newInstance(updateAgreementsUseCaseProvider.get(), retrieveAgreementsUseCaseProvider.get(), trackerProvider.get(), uucProvider.get(), dataProvider.get());
  }

  public static ConsentsViewModel newInstance(UpdateAgreementsUseCase updateAgreementsUseCase,
      RetrieveAgreementsUseCase retrieveAgreementsUseCase, TealiumTracker tracker,
      UserUseCase uuc, TopPageData data) {
    return new ConsentsViewModel(updateAgreementsUseCase, retrieveAgreementsUseCase, tracker, uuc, data);
  }
}

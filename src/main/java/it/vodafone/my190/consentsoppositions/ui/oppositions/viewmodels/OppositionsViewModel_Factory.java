/*
 * Builds OppositionsViewModel from five providers: the update and retrieve agreements use cases, a
 * TealiumTracker, a UserUseCase and TopPageData. create stores the providers. get asks each
 * provider for a value and hands the values to newInstance, which calls the constructor in that
 * same order. Because get fetches values on every call, whether dependencies are shared depends on
 * how each provider is scoped.
 */
package it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels;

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
public final class OppositionsViewModel_Factory implements Factory<OppositionsViewModel> {
  private Provider<UpdateAgreementsUseCase> updateAgreementsUseCaseProvider;

  private Provider<RetrieveAgreementsUseCase> retrieveAgreementsUseCaseProvider;

  private Provider<TealiumTracker> trackerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<TopPageData> topPageDataProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until get runs.
   */
  public OppositionsViewModel_Factory(
      Provider<UpdateAgreementsUseCase> updateAgreementsUseCaseProvider,
      Provider<RetrieveAgreementsUseCase> retrieveAgreementsUseCaseProvider,
      Provider<TealiumTracker> trackerProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<TopPageData> topPageDataProvider) {
    this.updateAgreementsUseCaseProvider = updateAgreementsUseCaseProvider;
    this.retrieveAgreementsUseCaseProvider = retrieveAgreementsUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.topPageDataProvider = topPageDataProvider;
  }

  public static OppositionsViewModel_Factory create(
      Provider<UpdateAgreementsUseCase> updateAgreementsUseCaseProvider,
      Provider<RetrieveAgreementsUseCase> retrieveAgreementsUseCaseProvider,
      Provider<TealiumTracker> trackerProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<TopPageData> topPageDataProvider) {
    return new OppositionsViewModel_Factory(updateAgreementsUseCaseProvider, retrieveAgreementsUseCaseProvider, trackerProvider, userUseCaseProvider, topPageDataProvider);
  }

  @Override
  public OppositionsViewModel get() {
    // Arguments follow the constructor's parameter order. A provider that throws stops
    // construction before any view model exists.
    return newInstance(updateAgreementsUseCaseProvider.get(), retrieveAgreementsUseCaseProvider.get(), trackerProvider.get(), userUseCaseProvider.get(), topPageDataProvider.get());
  }

  /**
   * Static, so code that already holds the five dependencies can build the view model without
   * providers, using the same argument order as get.
   */
  public static OppositionsViewModel newInstance(UpdateAgreementsUseCase updateAgreementsUseCase,
      RetrieveAgreementsUseCase retrieveAgreementsUseCase, TealiumTracker tracker,
      UserUseCase userUseCase, TopPageData topPageData) {
    return new OppositionsViewModel(updateAgreementsUseCase, retrieveAgreementsUseCase, tracker, userUseCase, topPageData);
  }
}

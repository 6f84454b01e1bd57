/*
 * Dagger factory for TermsAndConditionsViewModel. It holds providers for the use case and AppUtils
 * and builds a new view model from fresh provider values on each get. Because the constructor
 * fires the terms request, every view model built here starts a network load.
 */
package it.vodafone.my190.termsandconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.utils.AppUtils;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsAndConditionsViewModel_Factory implements Factory<TermsAndConditionsViewModel> {
  private Provider<TermAndConditionUseCase> tacucProvider;

  private Provider<AppUtils> appUtilsProvider;

  public TermsAndConditionsViewModel_Factory(Provider<TermAndConditionUseCase> tacucProvider,
      Provider<AppUtils> appUtilsProvider) {
    this.tacucProvider = tacucProvider;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static TermsAndConditionsViewModel_Factory create(
      Provider<TermAndConditionUseCase> tacucProvider, Provider<AppUtils> appUtilsProvider) {
    return new TermsAndConditionsViewModel_Factory(tacucProvider, appUtilsProvider);
  }

  @Override
  public TermsAndConditionsViewModel get() {
    // Both providers are queried on every call; nothing is cached in this factory.
    return newInstance(tacucProvider.get(), appUtilsProvider.get());
  }

  public static TermsAndConditionsViewModel newInstance(TermAndConditionUseCase tacuc,
      AppUtils appUtils) {
    return new TermsAndConditionsViewModel(tacuc, appUtils);
  }
}

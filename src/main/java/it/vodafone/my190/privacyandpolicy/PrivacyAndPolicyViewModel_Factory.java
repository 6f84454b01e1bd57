/*
 * Dagger factory that builds the privacy view model from a terms-and-conditions use case and an
 * app utilities object. On every call, get asks each provider for a value and passes both to
 * newInstance, which calls the constructor. newInstance can also be called directly with values
 * already in hand.
 */
package it.vodafone.my190.privacyandpolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.termsandconditions.TermAndConditionUseCase;
import it.vodafone.my190.utils.AppUtils;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyAndPolicyViewModel_Factory implements Factory<PrivacyAndPolicyViewModel> {
  private final Provider<TermAndConditionUseCase> tacucProvider;

  private final Provider<AppUtils> utilsProvider;

  public PrivacyAndPolicyViewModel_Factory(Provider<TermAndConditionUseCase> tacucProvider,
      Provider<AppUtils> utilsProvider) {
    this.tacucProvider = tacucProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public PrivacyAndPolicyViewModel get() {
    return newInstance(tacucProvider.get(), utilsProvider.get());
  }

  public static PrivacyAndPolicyViewModel newInstance(TermAndConditionUseCase tacuc,
      AppUtils utils) {
    return new PrivacyAndPolicyViewModel(tacuc, utils);
  }
}

/*
 * Creates the auth numbers view model from a user use case supplied by a provider.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFANumbersViewModel_Factory implements Factory<MFANumbersViewModel> {
  private Provider<MFAUserUseCase> mfaUserUseCaseProvider;

  /**
   * Stores the provider, not a use case, so resolving the use case waits until get is called.
   */
  public MFANumbersViewModel_Factory(Provider<MFAUserUseCase> mfaUserUseCaseProvider) {
    this.mfaUserUseCaseProvider = mfaUserUseCaseProvider;
  }

  @Override
  public MFANumbersViewModel get() {
    // Each call resolves the use case again and builds a new view model.
    return newInstance(mfaUserUseCaseProvider.get());
  }

  /**
   * Skips the provider for callers that already hold a use case.
   */
  public static MFANumbersViewModel newInstance(MFAUserUseCase mfaUserUseCase) {
    return new MFANumbersViewModel(mfaUserUseCase);
  }
}

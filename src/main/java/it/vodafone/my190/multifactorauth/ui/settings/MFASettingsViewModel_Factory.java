/*
 * Creates the settings view model by taking a user use case from its provider and passing it to
 * the constructor.
 */
package it.vodafone.my190.multifactorauth.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFASettingsViewModel_Factory implements Factory<MFASettingsViewModel> {
  private Provider<UserUseCase> userUseCaseProvider;

  @Override
  public MFASettingsViewModel get() {
    // Each call builds a new view model; newInstance lets a caller that already holds a use case
    // skip the provider.
    return newInstance(userUseCaseProvider.get());
  }

  public static MFASettingsViewModel newInstance(UserUseCase userUseCase) {
    return new MFASettingsViewModel(userUseCase);
  }
}

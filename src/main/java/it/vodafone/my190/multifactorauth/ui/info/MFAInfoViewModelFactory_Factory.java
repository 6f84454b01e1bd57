/*
 * Builds MFAInfoViewModelFactory by combining injected tracker and UserUseCase providers with a
 * runtime isFromLogin flag. It is not a Dagger Factory with a no-argument get; callers pass the
 * flag to create2.
 */
package it.vodafone.my190.multifactorauth.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class MFAInfoViewModelFactory_Factory {
  private Provider<TealiumTracker> trackerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  public MFAInfoViewModelFactory_Factory(Provider<TealiumTracker> trackerProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.trackerProvider = trackerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  public MFAInfoViewModelFactory create2(boolean isFromLogin) {
    // Each call takes fresh values from both providers; isFromLogin is passed last, matching the
    // constructor.
    return newInstance(trackerProvider.get(), userUseCaseProvider.get(), isFromLogin);
  }

  public static MFAInfoViewModelFactory newInstance(TealiumTracker tracker,
      UserUseCase userUseCase, boolean isFromLogin) {
    return new MFAInfoViewModelFactory(tracker, userUseCase, isFromLogin);
  }
}

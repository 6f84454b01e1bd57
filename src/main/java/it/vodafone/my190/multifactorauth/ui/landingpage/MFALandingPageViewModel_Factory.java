/*
 * Builds MFALandingPageViewModel from two providers. Each get call reads one TealiumTracker and
 * one UserUseCase and passes them to newInstance, which calls the view model's constructor with
 * the tracker first.
 */
package it.vodafone.my190.multifactorauth.ui.landingpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFALandingPageViewModel_Factory implements Factory<MFALandingPageViewModel> {
  private Provider<TealiumTracker> trackerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  public MFALandingPageViewModel_Factory(Provider<TealiumTracker> trackerProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.trackerProvider = trackerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * Returns a new factory over the given providers and keeps no shared instance.
   */
  public static MFALandingPageViewModel_Factory create(Provider<TealiumTracker> trackerProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new MFALandingPageViewModel_Factory(trackerProvider, userUseCaseProvider);
  }

  @Override
  public MFALandingPageViewModel get() {
    // The providers are read left to right, so if the tracker provider throws, the user use case
    // is never requested.
    return newInstance(trackerProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Lets a caller that already holds both dependencies build the view model directly, with no
   * provider involved.
   */
  public static MFALandingPageViewModel newInstance(TealiumTracker tracker,
      UserUseCase userUseCase) {
    return new MFALandingPageViewModel(tracker, userUseCase);
  }
}

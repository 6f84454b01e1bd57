/*
 * Assembles a StickyFeedViewModelFactory from two injected providers plus a feed key given at call
 * time. get asks each provider for a use case and passes them, with the key, to newInstance, which
 * calls the constructor directly.
 */
package it.vodafone.my190.stickyfeed.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.stickyfeed.domain.usecases.StickyFeedUseCase;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StickyFeedViewModelFactory_Factory {
  private final Provider<StickyFeedUseCase> stickyFeedUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public StickyFeedViewModelFactory_Factory(Provider<StickyFeedUseCase> stickyFeedUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.stickyFeedUseCaseProvider = stickyFeedUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * Each call asks both providers again, so which use case instances are returned depends on how
   * those providers are scoped.
   */
  public StickyFeedViewModelFactory get(String feedKey) {
    return newInstance(stickyFeedUseCaseProvider.get(), userUseCaseProvider.get(), feedKey);
  }

  /**
   * Static entry that skips the providers and takes ready use case instances.
   */
  public static StickyFeedViewModelFactory newInstance(StickyFeedUseCase stickyFeedUseCase,
      UserUseCase userUseCase, String feedKey) {
    return new StickyFeedViewModelFactory(stickyFeedUseCase, userUseCase, feedKey);
  }
}

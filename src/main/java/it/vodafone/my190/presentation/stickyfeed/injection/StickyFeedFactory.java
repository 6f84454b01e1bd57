/*
 * Turns a StickyFeedModule plus a profile loader and a session manager into a
 * StickyFeedViewModelFactory, either from providers that are read once per call or from values
 * already in hand.
 */
package it.vodafone.my190.presentation.stickyfeed.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.profile.ProfileLoader;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedViewModelFactory;

import javax.inject.Provider;

public final class StickyFeedFactory implements Factory<StickyFeedViewModelFactory> {
  private StickyFeedModule module;

  private Provider<ProfileLoader> feedProvider;

  private Provider<SessionManager> configProvider;

  @Override
  public StickyFeedViewModelFactory get() {
    return provide();
  }

  public StickyFeedViewModelFactory provide() {
    return provideFromProviders(module, feedProvider, configProvider);
  }

  public static StickyFeedViewModelFactory provideFromProviders(
      StickyFeedModule module,
      Provider<ProfileLoader> feedProvider,
      Provider<SessionManager> configProvider) {
    // Each provider's get runs on every call, so a provider that creates new objects yields new
    // dependencies each time.
    return provideFromDependencies(module, feedProvider.get(), configProvider.get());
  }

  public static StickyFeedViewModelFactory provideFromDependencies(
      StickyFeedModule module, ProfileLoader profileLoader, SessionManager sessionManager) {
    // Creation is left to the module; a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.createPresenter(profileLoader, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }

}

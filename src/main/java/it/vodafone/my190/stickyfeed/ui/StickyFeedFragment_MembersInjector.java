/*
 * Dagger members injector that fills the four package-private fields of StickyFeedFragment from
 * providers passed in at construction. injectMembers takes one value from each provider in turn
 * and assigns it through the static inject methods. Those methods write the fields directly, so
 * the fields must stay non-private and in the same package.
 */
package it.vodafone.my190.stickyfeed.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModelFactory;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StickyFeedFragment_MembersInjector implements MembersInjector<StickyFeedFragment> {
  @Override
  public void injectMembers(StickyFeedFragment instance) {
    // Each provider is called on every injection; whether the value is new or shared depends on
    // how its binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLiveEventManager(instance, liveEventManagerProvider.get());
    injectTealiumTracker(instance, tealiumTrackerProvider.get());
    injectDeepLinkExecutor(instance, deepLinkExecutorProvider.get());
  }

  public static void injectViewModelFactory(StickyFeedFragment instance,
      StickyFeedViewModelFactory.AssistedFactory viewModelFactory) {
    // Overwrites any value already set, so a second injection replaces the field.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLiveEventManager(StickyFeedFragment instance,
      LiveEventManager liveEventManager) {
    instance.liveEventManager = liveEventManager;
  }

  public static void injectTealiumTracker(StickyFeedFragment instance, TealiumTracker tealiumTracker) {
    instance.tealiumTracker = tealiumTracker;
  }

  public static void injectDeepLinkExecutor(StickyFeedFragment instance,
      DeepLinkExecutor deepLinkExecutor) {
    instance.deepLinkExecutor = deepLinkExecutor;
  }

  /**
   * Providers are kept instead of values, so each injectMembers call resolves the dependencies
   * again.
   */
  private final Provider<StickyFeedViewModelFactory.AssistedFactory> viewModelFactoryProvider;

  private final Provider<LiveEventManager> liveEventManagerProvider;

  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private StickyFeedFragment_MembersInjector(
      Provider<StickyFeedViewModelFactory.AssistedFactory> viewModelFactoryProvider,
      Provider<LiveEventManager> liveEventManagerProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }
}

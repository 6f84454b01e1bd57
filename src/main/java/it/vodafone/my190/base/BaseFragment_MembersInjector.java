/*
 * Fills the four injected fields of a BaseFragment. injectMembers takes one value from each
 * provider and passes it to the matching static setter: tracker, event manager, deep-link
 * executor, then string provider. The setters write the protected fields directly, which works
 * because this class shares BaseFragment's package, and they can also be used without providers.
 */
package it.vodafone.my190.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<LiveEventManager> liveEventManagerProvider;

  private final Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private final Provider<StringProvider> stringProviderProvider;

  public BaseFragment_MembersInjector(Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<LiveEventManager> liveEventManagerProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * Each call fetches values from the providers again; whether these are shared instances depends
   * on each provider's scoping.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectTealiumTracker(instance, tealiumTrackerProvider.get());
    injectLiveEventManager(instance, liveEventManagerProvider.get());
    injectDeepLinkExecutor(instance, deepLinkExecutorProvider.get());
    injectStringProvider(instance, stringProviderProvider.get());
  }

  /**
   * Overwrites any earlier value, so a second injectMembers call replaces all four fields.
   */
  public static void injectTealiumTracker(BaseFragment instance, TealiumTracker tealiumTracker) {
    instance.tealiumTracker = tealiumTracker;
  }

  public static void injectLiveEventManager(BaseFragment instance,
      LiveEventManager liveEventManager) {
    instance.liveEventManager = liveEventManager;
  }

  public static void injectDeepLinkExecutor(BaseFragment instance,
      DeepLinkExecutor deepLinkExecutor) {
    instance.deepLinkExecutor = deepLinkExecutor;
  }

  public static void injectStringProvider(BaseFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}

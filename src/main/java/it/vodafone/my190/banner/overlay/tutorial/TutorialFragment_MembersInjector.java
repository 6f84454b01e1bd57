/*
 * Injects the liveEventManager field of TutorialFragment from a LiveEventManager provider kept
 * since create. injectMembers resolves one manager per call and passes it to
 * injectLiveEventManager, which performs the plain field assignment and can be used on its own.
 */
package it.vodafone.my190.banner.overlay.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;

@QualifierMetadata
@DaggerGenerated
public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final javax.inject.Provider<LiveEventManager> liveEventManagerProvider;

  public TutorialFragment_MembersInjector(javax.inject.Provider<LiveEventManager> liveEventManagerProvider) {
    this.liveEventManagerProvider = liveEventManagerProvider;
  }

  public static MembersInjector<TutorialFragment> create(javax.inject.Provider<LiveEventManager> liveEventManagerProvider) {
    return new TutorialFragment_MembersInjector(liveEventManagerProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // The provider is queried on every call, so what each injection receives depends on how
    // LiveEventManager is bound.
    injectLiveEventManager(instance, liveEventManagerProvider.get());
  }

  public static void injectLiveEventManager(TutorialFragment instance,
      LiveEventManager liveEventManager) {
    instance.liveEventManager = liveEventManager;
  }
}

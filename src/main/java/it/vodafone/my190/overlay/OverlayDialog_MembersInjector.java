/*
 * Populates the two dependency fields of an OverlayDialog, a tracker and a live event manager,
 * from providers held since construction. injectMembers fetches a fresh value from each provider
 * and hands it to a static setter. The setters assign the fields directly, so the fields must be
 * reachable from this package.
 */
package it.vodafone.my190.overlay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OverlayDialog_MembersInjector implements MembersInjector<OverlayDialog> {
  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<LiveEventManager> liveEventManagerProvider;

  public OverlayDialog_MembersInjector(Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<LiveEventManager> liveEventManagerProvider) {
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
  }

  @Override
  public void injectMembers(OverlayDialog instance) {
    // The tracker is set before the live event manager, and each provider is queried on every
    // call.
    injectTealiumTracker(instance, this.tealiumTrackerProvider.get());
    injectLiveEventManager(instance, this.liveEventManagerProvider.get());
  }

  public static void injectTealiumTracker(OverlayDialog instance, TealiumTracker tealiumTracker) {
    // Plain field write, with no null check.
    instance.tealiumTracker = tealiumTracker;
  }

  public static void injectLiveEventManager(OverlayDialog instance,
      LiveEventManager liveEventManager) {
    // Overwrites any value the dialog already held.
    instance.liveEventManager = liveEventManager;
  }
}

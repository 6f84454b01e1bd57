/*
 * Supplies WelcomeTaggingHelper objects. create() wraps a tracker provider in a new factory, and
 * each get() asks that provider for a tracker and builds a helper through newInstance.
 */
package it.vodafone.my190.welcome.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomeTaggingHelper_Factory implements Factory<WelcomeTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public WelcomeTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WelcomeTaggingHelper get() {
    // Every call builds a new helper. Whether the tracker is shared between helpers depends on the
    // provider passed to create().
    return newInstance(trackerProvider.get());
  }

  public static WelcomeTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
    return new WelcomeTaggingHelper_Factory(trackerProvider);
  }

  public static WelcomeTaggingHelper newInstance(TealiumTracker tracker) {
    return new WelcomeTaggingHelper(tracker);
  }
}

/*
 * Supplies IdLoginJunctionPageTaggingHelper instances to Dagger. Each get() pulls a TealiumTracker
 * from the held Provider and passes it to newInstance, which calls the helper's constructor.
 */
package it.vodafone.my190.login.identityprovider.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdLoginJunctionPageTaggingHelper_Factory implements Factory<IdLoginJunctionPageTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public IdLoginJunctionPageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public IdLoginJunctionPageTaggingHelper get() {
    // One new helper per call; any reuse of the tracker is left to the Provider.
    return newInstance(trackerProvider.get());
  }

  public static IdLoginJunctionPageTaggingHelper newInstance(TealiumTracker tracker) {
    return new IdLoginJunctionPageTaggingHelper(tracker);
  }
}

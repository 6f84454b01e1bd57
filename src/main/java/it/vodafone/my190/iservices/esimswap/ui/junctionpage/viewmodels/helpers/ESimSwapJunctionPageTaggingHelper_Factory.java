/*
 * Dagger factory that builds an ESimSwapJunctionPageTaggingHelper from a tracker. get() resolves
 * the held tracker Provider and passes the result to newInstance, which calls the helper's
 * constructor directly.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapJunctionPageTaggingHelper_Factory implements Factory<ESimSwapJunctionPageTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  @Override
  public ESimSwapJunctionPageTaggingHelper get() {
    return newInstance(trackerProvider.get());
  }

  /**
   * Static entry point that builds the tagging helper straight from a tracker, with no Provider
   * lookup.
   */
  public static ESimSwapJunctionPageTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimSwapJunctionPageTaggingHelper(tracker);
  }
}

/*
 * Dagger factory that builds ESimSwapRemoveSimInstructionsPageTaggingHelper from a tracker. create
 * wraps a tracker Provider in a new factory. get() resolves that Provider and hands the tracker to
 * newInstance, which calls the helper's constructor.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapRemoveSimInstructionsPageTaggingHelper_Factory implements Factory<ESimSwapRemoveSimInstructionsPageTaggingHelper> {
  /**
   * Assigned once in the constructor and read on every get() call.
   */
  private Provider<TealiumTracker> trackerProvider;

  public ESimSwapRemoveSimInstructionsPageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same single Provider.
   */
  public static ESimSwapRemoveSimInstructionsPageTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
    return new ESimSwapRemoveSimInstructionsPageTaggingHelper_Factory(trackerProvider);
  }

  @Override
  public ESimSwapRemoveSimInstructionsPageTaggingHelper get() {
    // A new helper is built on every call, and the factory caches nothing between calls.
    return newInstance(trackerProvider.get());
  }

  /**
   * Builds the helper directly from an already resolved tracker.
   */
  public static ESimSwapRemoveSimInstructionsPageTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimSwapRemoveSimInstructionsPageTaggingHelper(tracker);
  }
}

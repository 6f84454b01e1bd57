/*
 * Creates ESimStartFlowTaggingHelper instances. It stores a tracker provider at construction. On
 * each get, it fetches a tracker from that provider and passes it to newInstance, which calls the
 * helper's constructor.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimStartFlowTaggingHelper_Factory implements Factory<ESimStartFlowTaggingHelper> {
  private final Provider<TealiumTracker> trackerProvider;

  public ESimStartFlowTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ESimStartFlowTaggingHelper get() {
    // One provider read per helper, so the binding of the tracker decides whether helpers share a
    // tracker.
    return newInstance(trackerProvider.get());
  }

  /**
   * Static path for building the helper from a tracker already in hand.
   */
  public static ESimStartFlowTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimStartFlowTaggingHelper(tracker);
  }
}

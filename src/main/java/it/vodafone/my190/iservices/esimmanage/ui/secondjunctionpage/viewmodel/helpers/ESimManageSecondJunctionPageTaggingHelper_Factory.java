/*
 * Creates ESimManageSecondJunctionPageTaggingHelper objects from one tracker provider. The
 * constructor or create() stores the provider. get() asks it for a tracker and passes the tracker
 * to newInstance, which calls the helper's constructor.
 */
package it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageSecondJunctionPageTaggingHelper_Factory implements Factory<ESimManageSecondJunctionPageTaggingHelper> {
  /**
   * Declared final, so it is fixed at construction and cannot be replaced afterwards.
   */
  private final Provider<TealiumTracker> trackerProvider;

  public ESimManageSecondJunctionPageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ESimManageSecondJunctionPageTaggingHelper get() {
    // A new helper per call, wrapping whatever tracker the provider returns at that moment.
    return newInstance(trackerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same provider.
   */
  public static ESimManageSecondJunctionPageTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
    return new ESimManageSecondJunctionPageTaggingHelper_Factory(trackerProvider);
  }

  /**
   * Static path for a caller that already holds a tracker, skipping the provider.
   */
  public static ESimManageSecondJunctionPageTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimManageSecondJunctionPageTaggingHelper(tracker);
  }
}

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
  private Provider<TealiumTracker> trackerProvider;

  @Override
  public ESimManageSecondJunctionPageTaggingHelper get() {
    return newInstance(trackerProvider.get());
  }

  /**
   * Static entry for callers that already hold a tracker.
   */
  public static ESimManageSecondJunctionPageTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimManageSecondJunctionPageTaggingHelper(tracker);
  }
}

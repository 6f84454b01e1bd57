/*
 * Creates the first junction page tagging helper. Each get takes a tracker from its provider and
 * passes it to the helper's constructor through newInstance.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageFirstJunctionPageTaggingHelper_Factory implements Factory<ESimManageFirstJunctionPageTaggingHelper> {
  /**
   * The tracker provider is resolved again on every get call, so whether helpers share a tracker
   * depends on the provider's scope.
   */
  private Provider<TealiumTracker> trackerProvider;

  public ESimManageFirstJunctionPageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ESimManageFirstJunctionPageTaggingHelper get() {
    return newInstance(trackerProvider.get());
  }

  public static ESimManageFirstJunctionPageTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimManageFirstJunctionPageTaggingHelper(tracker);
  }
}

/*
 * Factory that builds a new ESimManageTaggingHelper on each get from the tracker its provider
 * yields; newInstance lets callers pass a tracker directly.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageTaggingHelper_Factory implements Factory<ESimManageTaggingHelper> {
  private final Provider<TealiumTracker> trackerProvider;

  public ESimManageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ESimManageTaggingHelper get() {
    // Each call creates a separate helper, and the provider is asked again for the tracker every
    // time.
    return newInstance(trackerProvider.get());
  }

  public static ESimManageTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimManageTaggingHelper(tracker);
  }
}

/*
 * Creates SmartBackupLandingTaggingHelper objects around a tracker: get() fetches the tracker from
 * trackerProvider, and newInstance passes it to the constructor.
 */
package it.vodafone.my190.smartbackup.ui.landing.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartBackupLandingTaggingHelper_Factory implements Factory<SmartBackupLandingTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public SmartBackupLandingTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SmartBackupLandingTaggingHelper get() {
    // A new helper is made on every call, and whether the tracker is shared depends on how
    // trackerProvider is scoped.
    return newInstance(trackerProvider.get());
  }

  public static SmartBackupLandingTaggingHelper newInstance(TealiumTracker tracker) {
    return new SmartBackupLandingTaggingHelper(tracker);
  }
}

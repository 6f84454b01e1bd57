/*
 * Builds ManageESimTaggingHelper objects. get() asks trackerProvider for a tracker and passes it
 * to newInstance, which calls the helper's constructor.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageESimTaggingHelper_Factory implements Factory<ManageESimTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  @Override
  public ManageESimTaggingHelper get() {
    return newInstance(trackerProvider.get());
  }

  /**
   * Static, so a caller with a tracker at hand can build the helper without a factory instance.
   */
  public static ManageESimTaggingHelper newInstance(TealiumTracker tracker) {
    return new ManageESimTaggingHelper(tracker);
  }
}

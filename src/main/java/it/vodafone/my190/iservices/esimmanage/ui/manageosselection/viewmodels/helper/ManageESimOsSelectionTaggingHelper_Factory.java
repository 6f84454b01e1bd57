/*
 * Creates ManageESimOsSelectionTaggingHelper objects from one tracker provider. The constructor or
 * create() stores the provider. get() asks it for a tracker and passes the tracker to newInstance,
 * which calls the helper's constructor.
 */
package it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageESimOsSelectionTaggingHelper_Factory implements Factory<ManageESimOsSelectionTaggingHelper> {
  /**
   * The only dependency; it is read on each get().
   */
  private Provider<TealiumTracker> trackerProvider;

  public ManageESimOsSelectionTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static ManageESimOsSelectionTaggingHelper_Factory create(
      Provider<TealiumTracker> trackerProvider) {
    return new ManageESimOsSelectionTaggingHelper_Factory(trackerProvider);
  }

  @Override
  public ManageESimOsSelectionTaggingHelper get() {
    // Each call makes a new helper around whatever tracker the provider returns at that moment.
    return newInstance(trackerProvider.get());
  }

  /**
   * Static path for a caller that already has a tracker, bypassing the provider.
   */
  public static ManageESimOsSelectionTaggingHelper newInstance(TealiumTracker tracker) {
    return new ManageESimOsSelectionTaggingHelper(tracker);
  }
}

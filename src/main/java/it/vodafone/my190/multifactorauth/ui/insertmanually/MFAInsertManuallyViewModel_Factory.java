/*
 * Builds MFAInsertManuallyViewModel from a tracker provider. Each get call reads one
 * TealiumTracker from the provider and passes it to newInstance, which calls the view model's
 * constructor.
 */
package it.vodafone.my190.multifactorauth.ui.insertmanually;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFAInsertManuallyViewModel_Factory implements Factory<MFAInsertManuallyViewModel> {
  private Provider<TealiumTracker> trackerProvider;

  public MFAInsertManuallyViewModel_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MFAInsertManuallyViewModel get() {
    return newInstance(trackerProvider.get());
  }

  /**
   * Wraps the given provider in a new factory and keeps no shared instance.
   */
  public static MFAInsertManuallyViewModel_Factory create(
      Provider<TealiumTracker> trackerProvider) {
    return new MFAInsertManuallyViewModel_Factory(trackerProvider);
  }

  /**
   * Lets a caller that already holds a tracker build the view model without going through a
   * provider.
   */
  public static MFAInsertManuallyViewModel newInstance(TealiumTracker tracker) {
    return new MFAInsertManuallyViewModel(tracker);
  }
}

/*
 * Supplies PopulateTrackingDataUseCase objects that wrap a TealiumTracker. The tracker is taken
 * from the stored provider each time get() is called and passed to newInstance().
 */
package it.vodafone.my190.banner.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopulateTrackingDataUseCase_Factory implements Factory<PopulateTrackingDataUseCase> {
  private final Provider<TealiumTracker> trackerProvider;

  /**
   * The provider is only stored here; the tracker is not obtained until the first get().
   */
  public PopulateTrackingDataUseCase_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PopulateTrackingDataUseCase get() {
    return newInstance(trackerProvider.get());
  }

  public static PopulateTrackingDataUseCase newInstance(TealiumTracker tracker) {
    return new PopulateTrackingDataUseCase(tracker);
  }
}

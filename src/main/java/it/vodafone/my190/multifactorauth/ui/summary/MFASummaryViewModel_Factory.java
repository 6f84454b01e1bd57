/*
 * Creates the summary view model from a tracker supplied by a provider. The static create wraps a
 * provider in a factory, get resolves the tracker and builds a new view model on each call, and
 * newInstance builds one directly from a tracker already at hand.
 */
package it.vodafone.my190.multifactorauth.ui.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFASummaryViewModel_Factory implements Factory<MFASummaryViewModel> {
  private Provider<TealiumTracker> tealiumTrackerProvider;

  /**
   * Stores the provider so the tracker is resolved only when get runs.
   */
  public MFASummaryViewModel_Factory(Provider<TealiumTracker> tealiumTrackerProvider) {
    this.tealiumTrackerProvider = tealiumTrackerProvider;
  }

  /**
   * Same result as the constructor, offered as a static entry point.
   */
  public static MFASummaryViewModel_Factory create(
      Provider<TealiumTracker> tealiumTrackerProvider) {
    return new MFASummaryViewModel_Factory(tealiumTrackerProvider);
  }

  @Override
  public MFASummaryViewModel get() {
    // Each call asks the provider again and returns a new view model.
    return newInstance(tealiumTrackerProvider.get());
  }

  public static MFASummaryViewModel newInstance(TealiumTracker tealiumTracker) {
    return new MFASummaryViewModel(tealiumTracker);
  }
}

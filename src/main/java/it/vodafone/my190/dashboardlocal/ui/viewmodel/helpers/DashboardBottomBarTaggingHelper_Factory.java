/*
 * Supplies DashboardBottomBarTaggingHelper objects to Dagger from a Tealium tracker provider and a
 * string provider. get() resolves both providers when it is called and passes the results, in
 * constructor order, to the static newInstance, which builds the helper.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardBottomBarTaggingHelper_Factory implements Factory<DashboardBottomBarTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  private Provider<StringProvider> stringProvider;

  public DashboardBottomBarTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider,
      Provider<StringProvider> stringProvider) {
    this.trackerProvider = trackerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DashboardBottomBarTaggingHelper get() {
    // The tracker goes first and the strings second, because newInstance forwards them in this
    // order to the DashboardBottomBarTaggingHelper constructor.
    return newInstance(trackerProvider.get(), stringProvider.get());
  }

  public static DashboardBottomBarTaggingHelper newInstance(TealiumTracker tracker,
      StringProvider stringProvider) {
    return new DashboardBottomBarTaggingHelper(tracker, stringProvider);
  }
}

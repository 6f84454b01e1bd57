/*
 * Produces DashboardMenuHelper objects for Dagger from a Tealium tracker provider and a deep link
 * executor provider. create() and the constructor only store the two providers. get() reads each
 * provider once per call and hands both values to newInstance, the one place where the helper's
 * constructor is invoked.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardMenuHelper_Factory implements Factory<DashboardMenuHelper> {
  private Provider<TealiumTracker> trackerProvider;

  private Provider<DeepLinkExecutor> executorProvider;

  public DashboardMenuHelper_Factory(Provider<TealiumTracker> trackerProvider,
      Provider<DeepLinkExecutor> executorProvider) {
    this.trackerProvider = trackerProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Each call returns a new factory around the given providers, which are not resolved until
   * get().
   */
  public static DashboardMenuHelper_Factory create(Provider<TealiumTracker> trackerProvider,
      Provider<DeepLinkExecutor> executorProvider) {
    return new DashboardMenuHelper_Factory(trackerProvider, executorProvider);
  }

  @Override
  public DashboardMenuHelper get() {
    return newInstance(trackerProvider.get(), executorProvider.get());
  }

  public static DashboardMenuHelper newInstance(TealiumTracker tracker, DeepLinkExecutor executor) {
    return new DashboardMenuHelper(tracker, executor);
  }
}

/*
 * Builds DashboardBottomBarHelper objects for Dagger from two providers: one for the bottom bar
 * tagging helper and one for the deep link executor. get() resolves both providers at call time
 * and passes the results to newInstance, which calls the constructor. newInstance can also be
 * called directly when both dependencies are already at hand.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardBottomBarHelper_Factory implements Factory<DashboardBottomBarHelper> {
  private Provider<DashboardBottomBarTaggingHelper> helperProvider;

  private Provider<DeepLinkExecutor> executorProvider;

  public DashboardBottomBarHelper_Factory(
      Provider<DashboardBottomBarTaggingHelper> helperProvider,
      Provider<DeepLinkExecutor> executorProvider) {
    this.helperProvider = helperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public DashboardBottomBarHelper get() {
    // Both providers are queried on every get() call. Whether the same tagging helper and executor
    // come back each time depends on how those providers are scoped.
    return newInstance(helperProvider.get(), executorProvider.get());
  }

  public static DashboardBottomBarHelper newInstance(
      DashboardBottomBarTaggingHelper helper,
      DeepLinkExecutor executor) {
    return new DashboardBottomBarHelper(helper, executor);
  }
}

/*
 * Factory that builds a new ManageESimUninstallationTaggingHelper on each get, using the tracker
 * taken from the injected provider at that moment; newInstance builds one from a tracker the
 * caller already holds.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageESimUninstallationTaggingHelper_Factory implements Factory<ManageESimUninstallationTaggingHelper> {
  private final Provider<TealiumTracker> trackerProvider;

  public ManageESimUninstallationTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ManageESimUninstallationTaggingHelper get() {
    // No caching happens here: two get calls give two helpers, and whether they share a tracker
    // depends on the provider's scope.
    return newInstance(trackerProvider.get());
  }

  public static ManageESimUninstallationTaggingHelper newInstance(TealiumTracker tracker) {
    return new ManageESimUninstallationTaggingHelper(tracker);
  }
}

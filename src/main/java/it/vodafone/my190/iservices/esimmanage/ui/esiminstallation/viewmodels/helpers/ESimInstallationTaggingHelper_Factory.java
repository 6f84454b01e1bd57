/*
 * Builds ESimInstallationTaggingHelper objects, giving each the TealiumTracker taken from the
 * stored provider. get() serves injection, and the static newInstance() performs the construction
 * and can be called directly when a tracker is already available.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimInstallationTaggingHelper_Factory implements Factory<ESimInstallationTaggingHelper> {
  private final Provider<TealiumTracker> trackerProvider;

  public ESimInstallationTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ESimInstallationTaggingHelper get() {
    // A new helper comes back on each call, wrapping whatever tracker instance the provider
    // returns at that moment.
    return newInstance(trackerProvider.get());
  }

  public static ESimInstallationTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimInstallationTaggingHelper(tracker);
  }
}

/*
 * Builds RetentionPageTaggingHelper objects, handing each one the TealiumTracker taken from the
 * stored provider. get() serves injection, and the static newInstance() does the construction and
 * can be called directly when a tracker is already at hand.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.helpers;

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
public final class RetentionPageTaggingHelper_Factory implements Factory<RetentionPageTaggingHelper> {
  private final Provider<TealiumTracker> trackerProvider;

  public RetentionPageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RetentionPageTaggingHelper get() {
    // A new helper comes back on every call, and the tracker is whatever instance the provider
    // yields at that moment.
    return newInstance(trackerProvider.get());
  }

  public static RetentionPageTaggingHelper newInstance(TealiumTracker tracker) {
    return new RetentionPageTaggingHelper(tracker);
  }
}

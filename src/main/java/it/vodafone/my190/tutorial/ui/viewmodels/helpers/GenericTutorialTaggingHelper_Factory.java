/*
 * Supplies GenericTutorialTaggingHelper instances to Dagger by taking a tracker from an injected
 * provider and passing it to the helper's constructor. Callers build the factory with create or
 * the constructor and then call get, or call newInstance directly when they already hold a
 * tracker.
 */
package it.vodafone.my190.tutorial.ui.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenericTutorialTaggingHelper_Factory implements Factory<GenericTutorialTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public GenericTutorialTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static GenericTutorialTaggingHelper_Factory create(
      Provider<TealiumTracker> trackerProvider) {
    return new GenericTutorialTaggingHelper_Factory(trackerProvider);
  }

  @Override
  public GenericTutorialTaggingHelper get() {
    // Each call builds a new helper, but the tracker is whatever the provider returns, so it may
    // be shared.
    return newInstance(trackerProvider.get());
  }

  public static GenericTutorialTaggingHelper newInstance(TealiumTracker tracker) {
    return new GenericTutorialTaggingHelper(tracker);
  }
}

/*
 * Supplies BiometricsSettingTaggingHelper instances to Dagger from a Provider of TealiumTracker.
 * Each get() takes a tracker from that Provider and hands it to newInstance, which calls the
 * helper's constructor; create is a static alternative to the public constructor.
 */
package it.vodafone.my190.login.identityprovider.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricsSettingTaggingHelper_Factory implements Factory<BiometricsSettingTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public BiometricsSettingTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BiometricsSettingTaggingHelper get() {
    // A new helper is built on every call, while whether the tracker is shared depends only on how
    // the Provider scopes it.
    return newInstance(trackerProvider.get());
  }

  public static BiometricsSettingTaggingHelper_Factory create(
      Provider<TealiumTracker> trackerProvider) {
    return new BiometricsSettingTaggingHelper_Factory(trackerProvider);
  }

  public static BiometricsSettingTaggingHelper newInstance(TealiumTracker tracker) {
    return new BiometricsSettingTaggingHelper(tracker);
  }
}

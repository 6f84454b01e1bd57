/*
 * Builds ESimSwapWelcomePageTaggingHelper objects for Dagger. The factory keeps a provider of
 * TealiumTracker, and each get() call takes a tracker from it and passes it to newInstance, which
 * calls the helper's constructor. create() is the static entry point that wraps a provider in a
 * new factory.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapWelcomePageTaggingHelper_Factory implements Factory<ESimSwapWelcomePageTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public ESimSwapWelcomePageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ESimSwapWelcomePageTaggingHelper get() {
    // Builds a fresh helper on every call; the factory itself keeps no helper instance.
    return newInstance(trackerProvider.get());
  }

  public static ESimSwapWelcomePageTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
    return new ESimSwapWelcomePageTaggingHelper_Factory(trackerProvider);
  }

  public static ESimSwapWelcomePageTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimSwapWelcomePageTaggingHelper(tracker);
  }
}

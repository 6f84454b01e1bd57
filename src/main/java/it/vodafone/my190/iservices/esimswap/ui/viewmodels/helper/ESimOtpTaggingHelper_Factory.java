/*
 * Builds ESimOtpTaggingHelper instances: get pulls a TealiumTracker from the stored provider and
 * passes it to newInstance, which calls the constructor, so each call returns a new helper.
 */
package it.vodafone.my190.iservices.esimswap.ui.viewmodels.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimOtpTaggingHelper_Factory implements Factory<ESimOtpTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public ESimOtpTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ESimOtpTaggingHelper get() {
    // The provider is asked on every call, so whether helpers share a tracker depends on how that
    // provider is scoped.
    return newInstance(trackerProvider.get());
  }

  public static ESimOtpTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimOtpTaggingHelper(tracker);
  }
}

/*
 * Builds MFAOtpTaggingHelper from a TealiumTracker. get() reads the tracker provider on each call
 * and newInstance runs the constructor. The static create method builds the factory from that
 * provider.
 */
package it.vodafone.my190.multifactorauth.ui.otp;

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
public final class MFAOtpTaggingHelper_Factory implements Factory<MFAOtpTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public MFAOtpTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MFAOtpTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
    return new MFAOtpTaggingHelper_Factory(trackerProvider);
  }

  @Override
  public MFAOtpTaggingHelper get() {
    return newInstance(trackerProvider.get());
  }

  // Lets a caller that already holds a tracker build the helper without a provider.
  public static MFAOtpTaggingHelper newInstance(TealiumTracker tracker) {
    return new MFAOtpTaggingHelper(tracker);
  }
}

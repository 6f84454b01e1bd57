/*
 * Supplies DeleteAccountTaggingHelper objects by fetching the tracker dependency from its provider
 * and passing it to the helper's constructor through the static newInstance.
 */
package it.vodafone.my190.deleteAccount.domain.usecase.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountTaggingHelper_Factory implements Factory<DeleteAccountTaggingHelper> {
  private final Provider<TealiumTracker> trackerProvider;

  public DeleteAccountTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DeleteAccountTaggingHelper get() {
    // The tracker provider is read on each call, so every returned helper wraps whatever tracker
    // instance that provider yields at that moment.
    return newInstance(trackerProvider.get());
  }

  public static DeleteAccountTaggingHelper newInstance(TealiumTracker tracker) {
    return new DeleteAccountTaggingHelper(tracker);
  }
}

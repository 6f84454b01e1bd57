/*
 * Builds tagging helpers for the identity-document selection page. The factory keeps a tracker
 * provider, and get() takes a tracker from it and wraps it in a new helper through newInstance.
 * create is a static alias for the constructor.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimIdentityDocumentSelectionPageTaggingHelper_Factory implements Factory<ESimIdentityDocumentSelectionPageTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public ESimIdentityDocumentSelectionPageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static ESimIdentityDocumentSelectionPageTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
    return new ESimIdentityDocumentSelectionPageTaggingHelper_Factory(trackerProvider);
  }

  @Override
  public ESimIdentityDocumentSelectionPageTaggingHelper get() {
    // A new helper is made on every call; whether the tracker inside it is shared depends on the
    // binding behind trackerProvider.
    return newInstance(trackerProvider.get());
  }

  public static ESimIdentityDocumentSelectionPageTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimIdentityDocumentSelectionPageTaggingHelper(tracker);
  }
}

/*
 * Supplies ScanDocumentTaggingHelper objects: get() reads the tracker provider and hands the
 * tracker to newInstance, which calls the helper's constructor directly.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanDocumentTaggingHelper_Factory implements Factory<ScanDocumentTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public ScanDocumentTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static ScanDocumentTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
    return new ScanDocumentTaggingHelper_Factory(trackerProvider);
  }

  @Override
  public ScanDocumentTaggingHelper get() {
    // A new helper is built on every call; only the tracker it wraps may be shared, depending on
    // the binding behind trackerProvider.
    return newInstance(trackerProvider.get());
  }

  public static ScanDocumentTaggingHelper newInstance(TealiumTracker tracker) {
    return new ScanDocumentTaggingHelper(tracker);
  }
}

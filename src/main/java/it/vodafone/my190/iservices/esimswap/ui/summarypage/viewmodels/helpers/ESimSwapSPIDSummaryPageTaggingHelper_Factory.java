/*
 * Builds ESimSwapSPIDSummaryPageTaggingHelper from two providers fixed in the constructor: a
 * tracker and a HashMap<String, Object>. Each get() asks both providers once, tracker first, and
 * passes the results to newInstance, which calls the helper's constructor.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import java.util.HashMap;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimSwapSPIDSummaryPageTaggingHelper_Factory implements Factory<ESimSwapSPIDSummaryPageTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  // Whether each get() receives a fresh map or a shared one depends on how the map is bound. The
  // helper gets whatever instance this provider returns.
  private Provider<HashMap<String, Object>> mapProvider;

  public ESimSwapSPIDSummaryPageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider,
      Provider<HashMap<String, Object>> mapProvider) {
    this.trackerProvider = trackerProvider;
    this.mapProvider = mapProvider;
  }

  @Override
  public ESimSwapSPIDSummaryPageTaggingHelper get() {
    return newInstance(trackerProvider.get(), mapProvider.get());
  }

  public static ESimSwapSPIDSummaryPageTaggingHelper newInstance(TealiumTracker tracker,
      HashMap<String, Object> map) {
    return new ESimSwapSPIDSummaryPageTaggingHelper(tracker, map);
  }
}

/*
 * Builds ESimSwapSummaryPageTaggingHelper from a tracker provider and a HashMap<String, Object>
 * provider. Both are fixed at construction, either directly or through the static create. Each
 * get() resolves both providers in that order and passes the results to newInstance.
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
public final class ESimSwapSummaryPageTaggingHelper_Factory implements Factory<ESimSwapSummaryPageTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  // The map instance is taken from this provider on every get(), so sharing across helpers follows
  // the map's binding.
  private Provider<HashMap<String, Object>> mapProvider;

  public ESimSwapSummaryPageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider,
      Provider<HashMap<String, Object>> mapProvider) {
    this.trackerProvider = trackerProvider;
    this.mapProvider = mapProvider;
  }

  // Static counterpart to the constructor, so the graph can obtain the factory without calling
  // new.
  public static ESimSwapSummaryPageTaggingHelper_Factory create(
      Provider<TealiumTracker> trackerProvider, Provider<HashMap<String, Object>> mapProvider) {
    return new ESimSwapSummaryPageTaggingHelper_Factory(trackerProvider, mapProvider);
  }

  @Override
  public ESimSwapSummaryPageTaggingHelper get() {
    return newInstance(trackerProvider.get(), mapProvider.get());
  }

  public static ESimSwapSummaryPageTaggingHelper newInstance(TealiumTracker tracker,
      HashMap<String, Object> map) {
    return new ESimSwapSummaryPageTaggingHelper(tracker, map);
  }
}

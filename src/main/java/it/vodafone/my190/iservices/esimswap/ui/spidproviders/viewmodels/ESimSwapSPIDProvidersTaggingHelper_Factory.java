/*
 * Builds ESimSwapSPIDProvidersTaggingHelper for Dagger from a TealiumTracker provider. No
 * constructor takes the provider: create() builds the factory and assigns the field, so get()
 * depends on create() having supplied it. get() resolves the tracker and passes it to newInstance,
 * which calls the helper constructor.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ESimSwapSPIDProvidersTaggingHelper_Factory implements Factory<ESimSwapSPIDProvidersTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public static ESimSwapSPIDProvidersTaggingHelper_Factory create(
      Provider<TealiumTracker> trackerProvider) {
    ESimSwapSPIDProvidersTaggingHelper_Factory factory =
        new ESimSwapSPIDProvidersTaggingHelper_Factory();
    factory.trackerProvider = trackerProvider;
    return factory;
  }

  @Override
  public ESimSwapSPIDProvidersTaggingHelper get() {
    // The tracker is resolved per call, so each call returns a new helper.
    return newInstance(trackerProvider.get());
  }

  public static ESimSwapSPIDProvidersTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimSwapSPIDProvidersTaggingHelper(tracker);
  }
}

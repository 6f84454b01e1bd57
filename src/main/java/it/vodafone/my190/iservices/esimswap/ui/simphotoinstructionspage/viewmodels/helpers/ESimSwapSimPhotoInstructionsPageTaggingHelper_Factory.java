/*
 * Builds ESimSwapSimPhotoInstructionsPageTaggingHelper for Dagger from a single TealiumTracker
 * provider. The constructor or create() stores the provider, and get() resolves it and hands the
 * tracker to newInstance, which calls the helper constructor. The helper built here has the type
 * that ESimSwapSimPhotoInstructionsPageViewModel_Factory takes through its taggingHelperProvider.
 */
package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.helpers;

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
public final class ESimSwapSimPhotoInstructionsPageTaggingHelper_Factory implements Factory<ESimSwapSimPhotoInstructionsPageTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public ESimSwapSimPhotoInstructionsPageTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static ESimSwapSimPhotoInstructionsPageTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
    return new ESimSwapSimPhotoInstructionsPageTaggingHelper_Factory(trackerProvider);
  }

  @Override
  public ESimSwapSimPhotoInstructionsPageTaggingHelper get() {
    // The tracker is fetched on each call and no helper is cached, so every call builds a new
    // helper.
    return newInstance(trackerProvider.get());
  }

  public static ESimSwapSimPhotoInstructionsPageTaggingHelper newInstance(TealiumTracker tracker) {
    return new ESimSwapSimPhotoInstructionsPageTaggingHelper(tracker);
  }
}

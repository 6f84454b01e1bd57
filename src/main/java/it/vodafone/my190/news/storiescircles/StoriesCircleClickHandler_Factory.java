/*
 * Dagger factory that builds a StoriesCircleClickHandler from a tracker and a deep-link executor.
 * The constructor and create() only store the two providers, and nothing is resolved until get().
 * get() pulls one value from each provider and hands them to the static newInstance(), which calls
 * the constructor. Each call to get() builds a new handler.
 */
package it.vodafone.my190.news.storiescircles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesCircleClickHandler_Factory implements Factory<StoriesCircleClickHandler> {
  private Provider<TealiumTracker> trackerProvider;

  private Provider<DeepLinkExecutor> executorProvider;

  public StoriesCircleClickHandler_Factory(Provider<TealiumTracker> trackerProvider,
      Provider<DeepLinkExecutor> executorProvider) {
    this.trackerProvider = trackerProvider;
    this.executorProvider = executorProvider;
  }

  public static StoriesCircleClickHandler_Factory create(Provider<TealiumTracker> trackerProvider,
      Provider<DeepLinkExecutor> executorProvider) {
    return new StoriesCircleClickHandler_Factory(trackerProvider, executorProvider);
  }

  @Override
  public StoriesCircleClickHandler get() {
    // The tracker is resolved before the executor, matching the constructor's parameter order.
    return newInstance(trackerProvider.get(), executorProvider.get());
  }

  public static StoriesCircleClickHandler newInstance(TealiumTracker tracker,
      DeepLinkExecutor executor) {
    return new StoriesCircleClickHandler(tracker, executor);
  }
}

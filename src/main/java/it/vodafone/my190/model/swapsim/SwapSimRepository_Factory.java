/*
 * Factory that builds SwapSimRepository from a RetrofitWorker provider and a tracker provider.
 * create stores the two providers. get asks each provider for a value and passes both to
 * newInstance, which calls the constructor.
 */
package it.vodafone.my190.model.swapsim;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwapSimRepository_Factory implements Factory<SwapSimRepository> {
  private Provider<RetrofitWorker> workerProvider;

  private Provider<TealiumTracker> trackerProvider;

  public SwapSimRepository_Factory(Provider<RetrofitWorker> workerProvider,
      Provider<TealiumTracker> trackerProvider) {
    this.workerProvider = workerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static SwapSimRepository_Factory create(Provider<RetrofitWorker> workerProvider,
      Provider<TealiumTracker> trackerProvider) {
    return new SwapSimRepository_Factory(workerProvider, trackerProvider);
  }

  public static SwapSimRepository newInstance(RetrofitWorker worker, TealiumTracker tracker) {
    return new SwapSimRepository(worker, tracker);
  }

  @Override
  public SwapSimRepository get() {
    // No instance is kept here, so each get() builds a new repository; whether worker and tracker
    // are shared depends on what their providers return.
    return newInstance(workerProvider.get(), trackerProvider.get());
  }
}

/*
 * Dagger factory for StickyFeedUseCase: get takes a worker from the provider on each call and
 * hands it to newInstance, so every get returns a new use case.
 */
package it.vodafone.my190.stickyfeed.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.RetrofitWorker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StickyFeedUseCase_Factory implements Factory<StickyFeedUseCase> {
    private Provider<RetrofitWorker> workerProvider;

    public StickyFeedUseCase_Factory(Provider<RetrofitWorker> workerProvider) {
        this.workerProvider = workerProvider;
    }

    public static StickyFeedUseCase_Factory create(Provider<RetrofitWorker> workerProvider) {
        return new StickyFeedUseCase_Factory(workerProvider);
    }

    @Override
    public StickyFeedUseCase get() {
        return newInstance(workerProvider.get());
    }

    /**
     * Builds the use case from an already resolved worker; the use case fetches the data model
     * singleton itself.
     */
    public static StickyFeedUseCase newInstance(RetrofitWorker worker) {
        return new StickyFeedUseCase(worker);
    }
}

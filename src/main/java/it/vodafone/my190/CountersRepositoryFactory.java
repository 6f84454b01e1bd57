/*
 * Supplies a CounterManagerContract to the dependency graph: get() resolves the ApiClient provider
 * and passes the result to AppModule2.provideCountersRepository, which builds a CounterManager.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.domain.counters.CounterManagerContract;
import it.vodafone.my190.model.net.ApiClient;

import javax.inject.Provider;

public final class CountersRepositoryFactory implements Factory<CounterManagerContract> {
    private AppModule2 module;
    private Provider<ApiClient> apiProvider;

    public CountersRepositoryFactory(AppModule2 module, Provider<ApiClient> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public CounterManagerContract get() {
        return createCountersRepository();
    }

    public CounterManagerContract createCountersRepository() {
        return createCountersRepositoryFromProvider(module, apiProvider);
    }

    public static CounterManagerContract createCountersRepositoryFromProvider(AppModule2 module, Provider<ApiClient> apiProvider) {
        // The provider is queried on every call, so each get() yields a new CounterManager built
        // from whatever ApiClient the provider returns at that time.
        return provideCountersRepositoryInstance(module, apiProvider.get());
    }

    public static CounterManagerContract provideCountersRepositoryInstance(AppModule2 module, ApiClient api) {
        // A null result is turned into a failure with this message.
        return Preconditions.checkNotNull(module.provideCountersRepository(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}

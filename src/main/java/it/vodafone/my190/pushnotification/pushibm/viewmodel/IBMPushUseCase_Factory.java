/*
 * Builds IBMPushUseCase instances for injection from a repository provider; create wraps a
 * provider, and newInstance builds one directly from a repository.
 */
package it.vodafone.my190.pushnotification.pushibm.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.pushnotification.pushibm.repository.IBMRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IBMPushUseCase_Factory implements Factory<IBMPushUseCase> {
    /**
     * Held for the factory's lifetime and asked for a repository once per get.
     */
    private Provider<IBMRepository> repositoryProvider;

    public IBMPushUseCase_Factory(Provider<IBMRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static IBMPushUseCase_Factory create(Provider<IBMRepository> repositoryProvider) {
        return new IBMPushUseCase_Factory(repositoryProvider);
    }

    @Override
    public IBMPushUseCase get() {
        // Asks the provider for a repository and builds a new use case on each call, keeping none.
        return newInstance((IBMRepository) this.repositoryProvider.get());
    }

    public static IBMPushUseCase newInstance(IBMRepository IBMRepository) {
        return new IBMPushUseCase(IBMRepository);
    }
}

/*
 * Builds IBMDeepLinkUseCase instances for injection, taking the helper from a provider each time
 * get is called; create wraps a provider into a factory, and newInstance builds one directly from
 * a helper.
 */
package it.vodafone.my190.pushnotification.pushibm.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.pushnotification.pushibm.IBMUtils;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IBMDeepLinkUseCase_Factory implements Factory<IBMDeepLinkUseCase> {
    private final Provider<IBMUtils> utilsProvider;

    public IBMDeepLinkUseCase_Factory(Provider<IBMUtils> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    @Override
    public IBMDeepLinkUseCase get() {
        // Each call builds a new instance; the factory itself keeps none between calls.
        return newInstance((IBMUtils) this.utilsProvider.get());
    }

    public static IBMDeepLinkUseCase_Factory create(Provider<IBMUtils> utilsProvider) {
        return new IBMDeepLinkUseCase_Factory(utilsProvider);
    }

    public static IBMDeepLinkUseCase newInstance(IBMUtils IBMUtils) {
        return new IBMDeepLinkUseCase(IBMUtils);
    }
}

/*
 * Provides AcousticUseCase instances through Dagger's Factory interface. On each get() the context
 * and IBMUtils providers are queried in that order, their untyped results are cast to Context and
 * IBMUtils, and newInstance builds a new use case. The providers are raw, so only those casts
 * check the types.
 */
package it.vodafone.my190.pushnotification;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.pushnotification.pushibm.IBMUtils;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcousticUseCase_Factory  implements Factory<AcousticUseCase> {

    private Provider contextProvider;

    private Provider ibmUtilsProvider;

    public AcousticUseCase_Factory(Provider contextProvider, Provider ibmUtilsProvider) {
        this.contextProvider = contextProvider;
        this.ibmUtilsProvider = ibmUtilsProvider;
    }

    @Override
    public AcousticUseCase get() {
        return AcousticUseCase_Factory.newInstance((Context) this.contextProvider.get(), (IBMUtils) this.ibmUtilsProvider.get());
    }

    public static AcousticUseCase newInstance(Context context, IBMUtils utils) {
        return new AcousticUseCase(context, utils);
    }
}

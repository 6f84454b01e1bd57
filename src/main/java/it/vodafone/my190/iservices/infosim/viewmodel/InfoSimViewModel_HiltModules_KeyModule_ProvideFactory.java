/*
 * Dagger factory for the Boolean from InfoSimViewModel_HiltModules.KeyModule.provide(); get()
 * boxes that result, which is always true.
 */
package it.vodafone.my190.iservices.infosim.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfoSimViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provideEnabledValue();
    }

    public static boolean provideEnabledValue() {
        return InfoSimViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The holder class delays creating the single factory instance until the holder is first
     * accessed, relying on JVM class initialization.
     */
    private static final class InstanceHolder {
        private static final InfoSimViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoSimViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}

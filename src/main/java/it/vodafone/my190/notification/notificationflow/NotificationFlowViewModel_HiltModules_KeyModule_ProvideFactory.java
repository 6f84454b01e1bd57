/*
 * Factory that exposes KeyModule.provide() as a Boolean. get() calls the static newInstance(),
 * which delegates to provide(), so every call yields a boxed true.
 */
package it.vodafone.my190.notification.notificationflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return newInstance();
    }

    public static boolean newInstance() {
        return NotificationFlowViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        /**
         * InstanceHolder keeps one shared factory, created when the holder class is first
         * initialized.
         */
        private static final NotificationFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationFlowViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}

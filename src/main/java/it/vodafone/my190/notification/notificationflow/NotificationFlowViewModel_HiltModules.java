/*
 * Holds two Hilt modules for NotificationFlowViewModel. BindsModule is empty and installed in the
 * view-model component. KeyModule is installed in the singleton component, and its provide()
 * always returns true.
 */
package it.vodafone.my190.notification.notificationflow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = NotificationFlowViewModel.class
)
public final class NotificationFlowViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}

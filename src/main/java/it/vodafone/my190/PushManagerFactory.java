/*
 * Supplies a PushManager to the dependency graph through AppModule2.providePushManager, which
 * needs no other dependencies and returns PushManager.getInstance().
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.pushibm.PushManager;

public final class PushManagerFactory implements Factory<PushManager> {
    private AppModule2 module;

    public PushManagerFactory(AppModule2 module) {
        this.module = module;
    }

    @Override
    public PushManager get() {
        return createPushManager();
    }

    public PushManager createPushManager() {
        return createPushManagerFromModule(module);
    }

    public static PushManager createPushManagerFromModule(AppModule2 module) {
        // Unlike the other factories, there is no provider to resolve, so this step only forwards
        // the module.
        return providePushManagerInstance(module);
    }

    public static PushManager providePushManagerInstance(AppModule2 module) {
        // A null instance from the module is rejected with this message.
        return Preconditions.checkNotNull(module.providePushManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a ConfigSource to the dependency graph by resolving a SessionManager from its provider
 * and passing it to AppModule2.provideProfileStore, which wraps it in a ConfigSourceImpl.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.domain.config.ConfigSource;
import it.vodafone.my190.domain.w.SessionManager;

import javax.inject.Provider;

public final class ProfileStoreFactory implements Factory<ConfigSource> {
    private AppModule2 module;
    private Provider<SessionManager> sessionProvider;

    @Override
    public ConfigSource get() {
        return createProfileStore();
    }

    public ConfigSource createProfileStore() {
        return createProfileStoreFromProvider(module, sessionProvider);
    }

    public static ConfigSource createProfileStoreFromProvider(AppModule2 module, Provider<SessionManager> sessionProvider) {
        // The session provider is called on each get(), and each call builds a new
        // ConfigSourceImpl around the session it returns.
        return provideProfileStoreInstance(module, sessionProvider.get());
    }

    public static ConfigSource provideProfileStoreInstance(AppModule2 module, SessionManager session) {
        return Preconditions.checkNotNull(module.provideProfileStore(session), "Cannot return null from a non-@Nullable @Provides method");
    }
}

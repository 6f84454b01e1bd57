/*
 * Dagger factory for IDSdkEventsManager, which needs only an Android Context. The Context provider
 * is set once in the constructor. Each get() asks it for a Context and passes that to newInstance,
 * which calls the IDSdkEventsManager constructor.
 */
package it.vodafone.my190.login.identityprovider.events;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class IDSdkEventsManager_Factory implements Factory<IDSdkEventsManager> {
    private Provider<Context> contextProvider;

    public IDSdkEventsManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public IDSdkEventsManager get() {
        return newInstance(contextProvider.get());
    }

    public static IDSdkEventsManager newInstance(Context context) {
        return new IDSdkEventsManager(context);
    }
}

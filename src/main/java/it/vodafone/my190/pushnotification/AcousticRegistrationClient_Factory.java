/*
 * Provides AcousticRegistrationClient instances through Dagger's Factory interface. Each get()
 * call takes a Context from the stored provider, casts it and builds a new client through
 * newInstance, so the factory keeps no client between calls.
 */
package it.vodafone.my190.pushnotification;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcousticRegistrationClient_Factory  implements Factory<AcousticRegistrationClient> {

    private Provider contextProvider;

    public AcousticRegistrationClient_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AcousticRegistrationClient get() {
        return AcousticRegistrationClient_Factory.newInstance((Context) this.contextProvider.get());
    }

    /**
     * Can also be called directly with a Context, without going through the provider.
     */
    public static AcousticRegistrationClient newInstance(Context context) {
        return new AcousticRegistrationClient(context);
    }
}

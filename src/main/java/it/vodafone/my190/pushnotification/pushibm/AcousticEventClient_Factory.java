/*
 * Provides AcousticEventClient instances through Dagger's Factory interface. Each get() obtains a
 * Context from the stored provider, casts it and passes it to newInstance, which constructs a new
 * client without keeping it.
 */
package it.vodafone.my190.pushnotification.pushibm;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcousticEventClient_Factory  implements Factory<AcousticEventClient> {

    private Provider contextProvider;

    public AcousticEventClient_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AcousticEventClient get() {
        return AcousticEventClient_Factory.newInstance((Context) this.contextProvider.get());
    }

    public static AcousticEventClient newInstance(Context context) {
        return new AcousticEventClient(context);
    }
}

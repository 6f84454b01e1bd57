/*
 * Provides AcousticRegistrationDetails through Dagger's Factory interface. Every get() reads a
 * Context from the provider, casts it and hands it to newInstance, which creates new details.
 * Whether callers share one instance depends on how the provider is bound, not on this factory.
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
public final class AcousticRegistrationDetails_Factory  implements Factory<AcousticRegistrationDetails> {

    private Provider contextProvider;

    public AcousticRegistrationDetails_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AcousticRegistrationDetails get() {
        return AcousticRegistrationDetails_Factory.newInstance((Context) this.contextProvider.get());
    }

    public static AcousticRegistrationDetails newInstance(Context context) {
        return new AcousticRegistrationDetails(context);
    }
}

/*
 * Supplies IBMUtils through Dagger's Factory interface. The factory keeps the api, registration
 * details and event client providers; get() asks each for a value on every call, in that order,
 * and builds a new IBMUtils through newInstance, so any sharing of those dependencies comes from
 * the providers, not from this class. create wraps three providers in a new factory, and
 * newInstance lets code that already holds the dependencies build one directly.
 */
package it.vodafone.my190.pushnotification.pushibm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.pushnotification.pushibm.repository.Api;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IBMUtils_Factory  implements Factory<IBMUtils> {

    /**
     * Stored untyped, so get() casts each provider result to its expected type.
     */
    private Provider apiProvider;

    private Provider registrationDetailsProvider;

    private Provider eventClientProvider;

    public IBMUtils_Factory(Provider<Api> apiProvider, Provider<AcousticRegistrationDetails> registrationDetailsProvider, Provider<AcousticEventClient> eventClientProvider) {
        this.apiProvider = apiProvider;
        this.registrationDetailsProvider = registrationDetailsProvider;
        this.eventClientProvider = eventClientProvider;
    }

    public static IBMUtils_Factory create(Provider<Api> apiProvider, Provider<AcousticRegistrationDetails> registrationDetailsProvider, Provider<AcousticEventClient> eventClientProvider) {
        return new IBMUtils_Factory(apiProvider, registrationDetailsProvider, eventClientProvider);
    }

    @Override
    public IBMUtils get() {
        return IBMUtils_Factory.newInstance((Api) this.apiProvider.get(), (AcousticRegistrationDetails) this.registrationDetailsProvider.get(), (AcousticEventClient) this.eventClientProvider.get());
    }

    public static IBMUtils newInstance(Api api, AcousticRegistrationDetails details, AcousticEventClient client) {
        return new IBMUtils(api, details, client);
    }
}

/*
 * Dagger factory for GetLandLineTabsUseCase, whose only dependency is a StringProvider. get()
 * takes one from the provider, and newInstance passes it to the use case constructor, giving a new
 * use case per call.
 */
package it.vodafone.my190.iservices.main.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLandLineTabsUseCase_Factory implements Factory<GetLandLineTabsUseCase> {
    private Provider<StringProvider> stringProvider;

    @Override
    public GetLandLineTabsUseCase get() {
        return newInstance(stringProvider.get());
    }

    public static GetLandLineTabsUseCase newInstance(StringProvider stringProvider) {
        return new GetLandLineTabsUseCase(stringProvider);
    }
}

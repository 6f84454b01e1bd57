/*
 * Dagger factory for GetTabsUseCases, which bundles the landline, postpaid and SIM tab use cases.
 * get() asks each of the three providers for an instance, in that order, and passes them to
 * newInstance, whose constructor call expects exactly that order.
 */
package it.vodafone.my190.iservices.main.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTabsUseCases_Factory implements Factory<GetTabsUseCases> {
    private Provider<GetLandLineTabsUseCase> landLineTabsUseCaseProvider;

    private Provider<GetPostpaidTabsUsecase> postpaidTabsUseCaseProvider;

    private Provider<GetSimTabsUseCase> simTabsUseCaseProvider;

    @Override
    public GetTabsUseCases get() {
        return newInstance(landLineTabsUseCaseProvider.get(), postpaidTabsUseCaseProvider.get(), simTabsUseCaseProvider.get());
    }

    /**
     * The three parameters have different types, so swapping two arguments fails to compile
     * instead of mixing up the tab sources.
     */
    public static GetTabsUseCases newInstance(GetLandLineTabsUseCase landLineTabsUseCase,
                                              GetPostpaidTabsUsecase postpaidTabsUseCase, GetSimTabsUseCase simTabsUseCase) {
        return new GetTabsUseCases(landLineTabsUseCase, postpaidTabsUseCase, simTabsUseCase);
    }
}

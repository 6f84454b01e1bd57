/*
 * Hilt module in the singleton component that builds the two welcome-page use cases, each from the
 * repository and the shared UI-state mapper, both of which Hilt must be able to supply.
 */
package it.vodafone.my190.iservices.esimswap.domain.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSwapWelcomePageRepository
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetFiscalWelcomePageDataUseCase
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetIdentityDocumentWelcomePageDataUseCase
import it.vodafone.my190.iservices.esimswap.ui.models.mapper.WelcomePageDataModelToUiStateMapper

@Module
@InstallIn(SingletonComponent::class)
class ESimDomainModule {

    /**
     * Not scoped, so every injection point gets a new use case holding only these two arguments.
     */
    @Provides
    fun provideGetFiscalWelcomePageDataUseCase(
        repo: ESimSwapWelcomePageRepository,
        mapper: WelcomePageDataModelToUiStateMapper
    ) = GetFiscalWelcomePageDataUseCase(repo, mapper)

    /**
     * Same wiring as the fiscal provider; only the repository method the use case calls differs.
     */
    @Provides
    fun provideGetIdentityDocumentWelcomePageDataUseCase(
        repo: ESimSwapWelcomePageRepository,
        mapper: WelcomePageDataModelToUiStateMapper
    ) = GetIdentityDocumentWelcomePageDataUseCase(repo, mapper)
}

/*
 * Hilt module in the singleton component that binds the eSIM-swap repository and data-source
 * interfaces to their implementations, so consumers depend only on the interfaces. The errors
 * repository is built from an errors data source provided here. The welcome page repository is
 * likewise built from a data source provided here, which in turn is made from a StringProvider. No
 * method carries a scope annotation, so Dagger builds a fresh instance on every injection rather
 * than sharing one.
 */
package it.vodafone.my190.iservices.esimswap.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.vodafone.common.StringProvider
import it.vodafone.my190.iservices.esimswap.data.datasources.ESimSwapWelcomePageDataSource
import it.vodafone.my190.iservices.esimswap.data.datasources.local.ESimSwapWelcomePageStaticDataSourceImpl
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimErrorsDataSource
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimErrorsDataSourceImpl
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderRemoteDataSource
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepositoryImpl
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepositoryImpl
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSPIDRepository
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSPIDRepositoryImpl
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSwapWelcomePageRepository
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSwapWelcomePageRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class ESimDataModule {

    /**
     * This module does not provide ESimOrderRemoteDataSource or the CoroutineDispatcher, so other
     * modules in the graph must bind them or Dagger fails at compile time.
     */
    @Provides
    fun createOrderRepository(
        remoteDataSource: ESimOrderRemoteDataSource,
        ioDispatcher: CoroutineDispatcher
    ): ESimOrderRepository = ESimOrderRepositoryImpl(
        remoteDataSource = remoteDataSource,
        ioDispatcher = ioDispatcher
    )

    /**
     * Takes no dependencies, and createErrorsRepository receives whatever instance this returns.
     */
    @Provides
    fun createErrorsDataSource(): ESimErrorsDataSource = ESimErrorsDataSourceImpl()

    @Provides
    fun createErrorsRepository(
        dataSource: ESimErrorsDataSource
    ): ESimErrorsRepository = ESimErrorsRepositoryImpl(
        dataSource = dataSource
    )

    /**
     * Uses the same two inputs as the order repository, but as nothing is scoped, each repository
     * gets its own instance.
     */
    @Provides
    fun createSpidRepository(
        remoteDataSource: ESimOrderRemoteDataSource,
        ioDispatcher: CoroutineDispatcher
    ): ESimSPIDRepository = ESimSPIDRepositoryImpl(
        remoteDataSource = remoteDataSource,

        ioDispatcher = ioDispatcher
    )

    @Provides
    fun createWelcomePageRepository(
        dataSource: ESimSwapWelcomePageDataSource
    ): ESimSwapWelcomePageRepository = ESimSwapWelcomePageRepositoryImpl(
        eSimSwapWelcomePageDataSource = dataSource
    )

    /**
     * Feeds createWelcomePageRepository; the text of this static data source comes from the
     * injected StringProvider.
     */
    @Provides
    fun createWelcomePageDataSource(
        stringProvider: StringProvider
    ): ESimSwapWelcomePageDataSource = ESimSwapWelcomePageStaticDataSourceImpl(
        stringProvider = stringProvider
    )
}

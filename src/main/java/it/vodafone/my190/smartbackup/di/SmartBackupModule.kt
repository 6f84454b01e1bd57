/*
 * Hilt bindings for the smart backup feature, installed in the singleton component. The service
 * feeds the remote data source, which together with a coroutine dispatcher builds the repository
 * implementation, and that repository feeds the landing page use case. None of the providers
 * carries a scope annotation, so Hilt creates a new instance for each injection.
 */
package it.vodafone.my190.smartbackup.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupRemoteDataSource
import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupService
import it.vodafone.my190.smartbackup.data.repositories.SmartBackupRepository
import it.vodafone.my190.smartbackup.data.repositories.SmartBackupRepositoryImpl
import it.vodafone.my190.smartbackup.domain.RetrieveLandingPageUseCase
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class SmartBackupModule {

    @Provides
    fun provideRemoteDataSource(
        smartBackupService: SmartBackupService,
    ): SmartBackupRemoteDataSource {
        return SmartBackupRemoteDataSource(
            smartBackupService
        )
    }

    @Provides
    fun provideRetrieveLandingPageUseCase(
        smartBackupRepository: SmartBackupRepository,
    ): RetrieveLandingPageUseCase {
        return RetrieveLandingPageUseCase(
            repository = smartBackupRepository,
        )
    }

    @Provides
    fun provideRepository(
        remoteDataSource: SmartBackupRemoteDataSource,
        ioDispatcher: CoroutineDispatcher
    ): SmartBackupRepository {
        return SmartBackupRepositoryImpl(
            remoteDataSource,
            ioDispatcher
        )
    }
}

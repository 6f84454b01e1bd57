/*
 * Wires the tutorial data layer into Hilt's activity-retained component. The data source interface
 * is bound to a remote implementation that wraps the service. The repository is built from that
 * data source and the IO dispatcher.
 */
package it.vodafone.my190.tutorial.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import it.vodafone.my190.di.IoDispatcher
import it.vodafone.my190.tutorial.data.datasources.GenericTutorialDataSource
import it.vodafone.my190.tutorial.data.datasources.remote.GenericTutorialRemoteDataSource
import it.vodafone.my190.tutorial.data.datasources.remote.GenericTutorialService
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepository
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Scoping comes from these provider annotations, since the constructors are called directly.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
class GenericTutorialModule {

    /**
     * Every repository built in this scope shares this one data source.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideRemoteDataSource(genericTutorialService: GenericTutorialService)
            : GenericTutorialDataSource =
        GenericTutorialRemoteDataSource(genericTutorialService)

    /**
     * One repository per retained scope, so its in-memory cache outlives configuration changes
     * within that scope.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideRepository(
        genericTutorialDataSource: GenericTutorialDataSource,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): GenericTutorialRepository = GenericTutorialRepositoryImpl(genericTutorialDataSource, ioDispatcher)
}

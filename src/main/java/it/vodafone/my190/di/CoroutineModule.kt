/*
 * Supplies coroutine dispatchers, a scope and a mutex to activity and view-model components. The
 * qualifiers tell apart the three CoroutineDispatcher bindings, which all share one type.
 */
package it.vodafone.my190.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex

@Module
@InstallIn(ActivityComponent::class, ViewModelComponent::class)
class CoroutineModule {
    /**
     * No Job is passed in, so CoroutineScope creates a fresh one for each injection; whoever
     * receives the scope is the one who can cancel it.
     */
    @Provides
    fun provideCoroutineScope(@IoDispatcher ioDispatcher: CoroutineDispatcher) = CoroutineScope(ioDispatcher)

    /**
     * Unscoped, so each injection point gets its own Mutex and two consumers never share a lock
     * through this binding.
     */
    @Provides
    fun provideMutex() = Mutex()

    @DefaultDispatcher
    @Provides
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}

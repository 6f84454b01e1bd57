/*
 * Hilt entry point that gives code without constructor injection the singleton HiltWorkerFactory
 * and GlideRepository, through EntryPoints.get.
 */
package it.vodafone.my190.application

import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.vodafone.my190.room.GlideRepository

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {
    fun workerFactory(): HiltWorkerFactory
    fun glideRepository(): GlideRepository
}

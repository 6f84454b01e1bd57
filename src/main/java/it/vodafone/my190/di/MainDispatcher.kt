/*
 * Qualifier selecting the CoroutineDispatcher binding that resolves to Dispatchers.Main.
 */
package it.vodafone.my190.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher

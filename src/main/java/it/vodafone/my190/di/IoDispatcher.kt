/*
 * Qualifier selecting Dispatchers.IO, which CoroutineModule also uses to build its injected scope.
 */
package it.vodafone.my190.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoDispatcher

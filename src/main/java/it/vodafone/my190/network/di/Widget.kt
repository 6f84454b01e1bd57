/*
 * Dagger qualifier that keeps the secondary network bindings apart from the unqualified defaults.
 */
package it.vodafone.my190.network.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Widget

/*
 * Qualifier annotation, kept in class files but not readable at runtime.
 */
package it.vodafone.my190.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoScope

/*
 * Qualifier marking the consents page's TopPageData binding, kept in bytecode but hidden from
 * reflection.
 */
package it.vodafone.my190.consentsoppositions.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConsentsTopPageData

/*
 * Qualifier that keeps the oppositions page's TopPageData binding apart from the consents one.
 */
package it.vodafone.my190.consentsoppositions.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OppositionsTopPageData

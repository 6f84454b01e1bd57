/*
 * Qualifier that marks the summary tracking map provided by ESimUiModule.
 */
package it.vodafone.my190.iservices.esimswap.ui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DocumentSummaryTaggingData

/*
 * Qualifier that selects the SPID tracking map returned by getSpidTrackingData.
 */
package it.vodafone.my190.iservices.esimswap.ui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SPIDSummaryTaggingData

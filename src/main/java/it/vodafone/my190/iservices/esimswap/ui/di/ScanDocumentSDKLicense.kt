/*
 * Qualifier that selects the string returned by ESimUiModule's getEncodedConfig.
 */
package it.vodafone.my190.iservices.esimswap.ui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ScanDocumentSDKLicense

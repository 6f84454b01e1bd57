/*
 * Declares the two synchronous welcome-page lookups, one per identification path, each returning
 * the same data model.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSwapWelcomePageDataModel

interface ESimSwapWelcomePageRepository {
    fun getFiscalWelcomePageData(): ESimSwapWelcomePageDataModel
    fun getIdentityDocumentWelcomePageData(): ESimSwapWelcomePageDataModel
}

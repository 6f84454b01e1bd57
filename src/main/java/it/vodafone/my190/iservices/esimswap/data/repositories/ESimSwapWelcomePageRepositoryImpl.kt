/*
 * Implements the welcome-page repository by forwarding each call directly to the data source, with
 * no caching or mapping.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.datasources.ESimSwapWelcomePageDataSource

class ESimSwapWelcomePageRepositoryImpl(
    private val eSimSwapWelcomePageDataSource: ESimSwapWelcomePageDataSource
) : ESimSwapWelcomePageRepository {
    /**
     * The fiscal variant calls the data source's fiscal-code method, whose name differs from this
     * one.
     */
    override fun getFiscalWelcomePageData() = eSimSwapWelcomePageDataSource.getFiscalCodeWelcomePageData()
    override fun getIdentityDocumentWelcomePageData() = eSimSwapWelcomePageDataSource.getIdentityDocumentWelcomePageData()
}

/*
 * Contract for supplying welcome-page content, with one variant for the fiscal-code flow and one
 * for the identity-document flow.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSwapWelcomePageDataModel

interface ESimSwapWelcomePageDataSource{
    fun getFiscalCodeWelcomePageData(): ESimSwapWelcomePageDataModel
    fun getIdentityDocumentWelcomePageData(): ESimSwapWelcomePageDataModel
}

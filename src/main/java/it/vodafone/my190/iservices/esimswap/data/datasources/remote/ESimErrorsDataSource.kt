/*
 * Contract for supplying eSIM error models keyed by string identifiers.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.remote

import it.vodafone.my190.iservices.esimswap.data.models.ESimErrorModel

interface ESimErrorsDataSource {
    fun getErrors(): Map<String, ESimErrorModel>
}

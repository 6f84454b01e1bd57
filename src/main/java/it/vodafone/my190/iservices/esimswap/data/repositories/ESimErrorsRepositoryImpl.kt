/*
 * Implements ESimErrorsRepository by delegating directly to the injected ESimErrorsDataSource.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimErrorsDataSource
import it.vodafone.my190.iservices.esimswap.data.models.ESimErrorModel

class ESimErrorsRepositoryImpl(private val dataSource: ESimErrorsDataSource) :
    ESimErrorsRepository {
    /**
     * Returns the data source's map unchanged.
     */
    override fun getErrors(): Map<String, ESimErrorModel> {
        // No handling wraps this call, so any exception from the data source reaches the caller.
        return dataSource.getErrors()
    }
}

package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimErrorsDataSource

class ESimErrorsRepositoryImpl(private val dataSource: ESimErrorsDataSource) :
    ESimErrorsRepository {
    /**
     * Returns the data source's map unchanged, including null.
     */
    override fun getErrors(): Map<*, *>? {
        return dataSource.getErrors()
    }
}

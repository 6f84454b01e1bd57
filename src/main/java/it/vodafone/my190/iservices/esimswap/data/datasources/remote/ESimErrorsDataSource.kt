package it.vodafone.my190.iservices.esimswap.data.datasources.remote

/**
 * Returns error models keyed by string; an empty map means none are available.
 */
internal interface ESimErrorsDataSource {
    fun getErrors(): Map<String, ESimErrorModel>
}

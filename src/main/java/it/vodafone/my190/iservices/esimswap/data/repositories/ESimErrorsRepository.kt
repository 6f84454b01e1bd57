package it.vodafone.my190.iservices.esimswap.data.repositories

interface ESimErrorsRepository {

    /** Returns the errors. */
    fun getErrors(): Map<*, *>?
}

/*
 * Declares read access to eSIM error models, keyed by String.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.models.ESimErrorModel

interface ESimErrorsRepository {

    /** Returns the errors. */
    fun getErrors(): Map<String, ESimErrorModel>
}

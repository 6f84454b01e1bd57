/*
 * Declares the SPID calls used in the eSIM flow, each returning a flow of ESimSPID results.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.models.ESimSPID
import kotlinx.coroutines.flow.Flow

interface ESimSPIDRepository {
    fun retrieveSPIDProviders(pageTitle: String, pageButtonText: String): Flow<ESimSPID>
    fun retrieveSPIDInitInfo(providerId: String?): Flow<ESimSPID>
}

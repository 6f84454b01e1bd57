/*
 * Exposes residual credit as a flow that, when collected, builds a user agent, queries the remote
 * source and emits one ResidualCredit or null. Collections sharing the injected mutex run one at a
 * time, and because emit happens inside withLock, the lock is held until the downstream collector
 * has finished handling the value.
 */
package it.vodafone.my190.residualcredit.data.repository

import it.vodafone.common.DeviceInfo
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.residualcredit.ResidualCredit
import it.vodafone.my190.residualcredit.data.sources.remote.ResidualCreditRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ResidualCreditRepository(
    private val mutex: Mutex,
    private val residualCreditRemoteDataSource: ResidualCreditRemoteDataSource,
    private val deviceInfo: DeviceInfo
) {
    fun getResidualCredit(
        msisdn: String,
        userAgentAppId: String = "MyVodafone",
        clientId: String = "4002"
    ): Flow<ResidualCredit?> = flow {
        // Only one residual credit request runs at a time
        mutex.withLock {
            val userAgent = deviceInfo.buildUserAgent(
                appId = userAgentAppId,
                platform = "Android"
            )

            emit(retrieveResidualCreditFlow(msisdn, userAgent, clientId))
        }
    }

    private suspend fun retrieveResidualCreditFlow(
        msisdn: String,
        userAgent: String,
        clientId: String
    ): ResidualCredit? {
        return residualCreditRemoteDataSource
            .getResidualCredit(msisdn, userAgent, clientId)
            .map { networkResponse ->
                val residualCreditResponse = networkResponse as? ApiResponse.Success
                residualCreditResponse?.body?.run {
                    ResidualCredit.create(amount, units)
                }
            }.first()
    }
}

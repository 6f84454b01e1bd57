/*
 * Fetches the SIM details for an MSISDN through UserItemDataSource and keeps each successful
 * result in an in-memory map keyed by that MSISDN. The whole check-fetch-store sequence runs under
 * the injected Mutex, so concurrent callers wait for each other instead of fetching in parallel.
 * Passing refresh=true drops the cached entry before the lookup. Any thrown exception, including
 * the one for an empty MSISDN, is logged and returned as Result.failure.
 */
package it.vodafone.my190.useritem.data.repository

import dagger.hilt.android.scopes.ActivityRetainedScoped
import it.vodafone.common.MyVFLog
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.useritem.data.model.SimDetails
import it.vodafone.my190.useritem.data.model.dto.SimDetailsResponseApiModel
import it.vodafone.my190.useritem.data.source.UserItemDataSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@ActivityRetainedScoped
class UserItemRepository(
    private val userItemDataSource: UserItemDataSource,
    private val simItemInfoMutex: Mutex
) {
    /**
     * A plain HashMap is enough because it is only read and written inside the mutex lock. It has
     * no eviction, so entries stay for the lifetime of this repository instance.
     */
    private val simDetailsCache = HashMap<String, SimDetails>()

    suspend fun getSimDetails(msisdn: String, refresh: Boolean): Result<SimDetails?> {
        try {
            simItemInfoMutex.withLock {
                if (msisdn.isEmpty()) throw Exception("iccId is empty")

                if (refresh)
                    simDetailsCache.remove(msisdn)

                simDetailsCache[msisdn]?.let {
                    // withLock is inline, so this return leaves getSimDetails directly and the
                    // lock is still released.
                    return Result.success(it) // if result is cached, use it
                }

                var simDetailsResponse: SimDetailsResponseApiModel? = null

                // Any non-Success response leaves simDetailsResponse null, so the call returns success(null),
                // nothing is cached and the next call fetches again.
                when (val response = userItemDataSource.fetchSimDetails(msisdn)) {
                    is ApiResponse.Success ->
                        simDetailsResponse = response.body

                    else -> null
                }

                var simDetails: SimDetails? = null
                simDetailsResponse?.let {
                    // The activation code is stored with an "LPA:" prefix, so a body value "ABC"
                    // becomes "LPA:ABC".
                    simDetails = SimDetails(
                        pin = simDetailsResponse.pin,
                        puk = simDetailsResponse.puk,
                        activationCode = "LPA:${simDetailsResponse.activationCode}",
                        magnoliaConfirmationCode = simDetailsResponse.magnoliaConfirmationCode
                    )
                    //cache the simdetails with the current MSISDN.
                    //it will be used until a refresh is forced manually
                    simDetailsCache[msisdn] = simDetails
                }
                return Result.success(simDetails)
            }
        } catch (ex: Exception) {
            MyVFLog.logError(ex.message)
            // Only the message is carried over, so callers lose the original exception type and
            // stack trace.
            return Result.failure(Exception(ex.message))
        }
    }
}

/*
 * Fetches a single line item for a given msisdn from the remote source, on behalf of the current
 * user's msisdn. getItem returns a cold flow that, when collected, takes the injected mutex and
 * emits the result of retrieveItem. Concurrent collections that share that mutex therefore run one
 * request at a time. retrieveItem turns a successful response into items through mergeItems and
 * keeps only the first one.
 */
package it.vodafone.my190.user.item.data.repository

import dagger.hilt.android.scopes.ActivityRetainedScoped
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.user.item.data.repository.factory.ItemFactory
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.source.remote.ItemsRemoteSource
import it.vodafone.my190.user.item.data.source.remote.model.LandlineApiModel
import it.vodafone.my190.user.item.data.source.remote.model.SimApiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@ActivityRetainedScoped
class ItemRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val itemsRemoteSource: ItemsRemoteSource,
    private val itemFactory: ItemFactory,
    private val userUseCase: UserUseCase,
    private val mutex: Mutex,
) {

    private var countersRequested: Boolean = false
    private var priceInfoRequested: Boolean = false

    private fun mergeItems(
        simApiModelList: List<SimApiModel>?,
        landlineApiModelList: List<LandlineApiModel>?
    ): List<Item> {
        // Sims are added before landlines, and models the factory maps to null are dropped; for
        // example, two sim models with one rejected, plus one landline, give [sim, landline].
        return mutableListOf<Item>().apply {
            simApiModelList?.mapNotNull { itemFactory.createSim(it) }?.let { addAll(it) }
            landlineApiModelList?.mapNotNull { itemFactory.createLandline(it) }?.let { addAll(it) }
        }
    }

    private suspend fun retrieveItem(
        getCounters: Boolean,
        getPriceInfo: Boolean,
        msisdn: String,
    ): Item? {
        countersRequested = getCounters
        priceInfoRequested = getPriceInfo
        // A null or blank current msisdn returns null without calling the remote source.
        return userUseCase.getCurrentMsisdn()?.takeIf { it.isNotBlank() }?.let { currentMsisdn ->
            itemsRemoteSource.retrieveItems(getCounters, getPriceInfo, currentMsisdn, msisdn)
                .flowOn(ioDispatcher)
                .first()
                .let { response ->
                    if (response is ApiResponse.Success) {
                        // A null body or missing lists become empty lists, so firstOrNull() then
                        // yields null.
                        val simItems = response.body?.simItems.orEmpty()
                        val landlineItems = response.body?.landlineItems.orEmpty()
                        mergeItems(
                            simItems,
                            landlineItems
                        )
                            .firstOrNull()
                    } else {
                        null
                    }
                }
        }
    }

    fun getItem(
        msisdn: String,
        getCounters: Boolean = true,
        getPriceInfo: Boolean = true,
    ): Flow<Item?> = flow {
        // The lock stays held until emit returns, which is while the collector handles the emitted
        // value.
        mutex.withLock {
            emit(retrieveItem(getCounters, getPriceInfo, msisdn))
        }
    }
}

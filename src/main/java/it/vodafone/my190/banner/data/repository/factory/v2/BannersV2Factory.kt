package it.vodafone.my190.banner.data.repository.factory.v2

import it.vodafone.my190.banner.data.models.v2.Banners
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel

/**
 * Factory per convertire ApiModel in model di dominio per Banners
 * Usa le factory delle card per convertire le liste della API in liste di dominio
 */
class BannersV2Factory(
    private val discoverCardFactory: DiscoverCardV2Factory,
    private val latestForYouFactory: LatestForYouV2Factory
) {

    /**
     * Returns null only for a null input. Otherwise both lists always hold at least one card.
     */
    fun fromApiModel(bannersApiModel: AllBannerResponseApiModel.BannersApiModel?): Banners? {
        if (bannersApiModel == null) return null

        // Converti i discoveryCards dalla API response
        val discoveryCards = bannersApiModel.discoveryCards?.mapNotNull {
            // Cards the factory rejects are dropped. A missing list, or one left empty after
            // filtering, becomes a single default card.
            discoverCardFactory.fromApiModel(it)
        }?.ifEmpty {
            listOf(discoverCardFactory.createDefault())
        } ?: listOf(discoverCardFactory.createDefault())

        // Converti i latests4you dalla API response
        val latestForYouList = bannersApiModel.latests4you?.mapNotNull {
            // Same rule as discoveryCards: for example, two invalid entries give one default card.
            latestForYouFactory.fromApiModel(it)
        }?.ifEmpty {
            listOf(latestForYouFactory.createDefault())
        } ?: listOf(latestForYouFactory.createDefault())

        return Banners(
            discoveryCards = discoveryCards,
            latest4you = latestForYouList
        )
    }

    // Crea un Banners con tutti i valori di default
    fun createDefault(): Banners {
        return Banners(
            discoveryCards = listOf(discoverCardFactory.createDefault()),
            latest4you = listOf(latestForYouFactory.createDefault())
        )
    }
}

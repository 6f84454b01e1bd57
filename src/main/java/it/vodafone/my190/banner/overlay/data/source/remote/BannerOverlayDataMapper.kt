/*
 * Converts the domain Overlay into a BannerOverlay. Private extensions map the header, actions and
 * items. The name is copied, the overlay's icmp becomes the tag, and targetAnalyticsResponse is
 * left null.
 */
package it.vodafone.my190.banner.overlay.data.source.remote

import it.vodafone.my190.banner.data.BannerData
import it.vodafone.my190.banner.data.models.Action
import it.vodafone.my190.banner.data.models.Header
import it.vodafone.my190.banner.data.models.Item
import it.vodafone.my190.banner.data.models.Overlay

fun toBannerOverlay(nextOverlay: Overlay): BannerOverlay {
    return BannerOverlay(
        header = nextOverlay.header.mapHeader(),
        actions = nextOverlay.actions?.mapActions(),
        items = nextOverlay.items.mapItems(),
        name = nextOverlay.name,
        tag = nextOverlay.icmp
    )
}
/**
 * Missing colors default to "#000000", a missing border colour and missing label or destination
 * to "".
 */
private fun List<Action>.mapActions(): List<BannerData.Action>? {
    // The order is kept one to one. A null action list never reaches here, because the caller's
    // safe call keeps it null.
    return this.map { action ->
        BannerData.Action(action.label ?: "",
            action.backgroundColor ?: "#000000",
            action.fontColor ?: "#000000",
            action.borderColor ?: "", action.destination)
    }
}
private fun Header?.mapHeader(): BannerOverlay.BannerOverlayHeader? {
    return if(this != null){
        // Only the image and Lottie URL are passed on, so the gradient stays null; toBannerData
        // later puts a default in its place.
        BannerOverlay.BannerOverlayHeader(backgroundImage, lottieUrl)
    }else{
        null
    }
}
private fun List<Item>.mapItems(): List<BannerOverlay.BannerOverlayItem> {
    // Each item keeps its position. Its colour fields are not set, so they stay null.
    return this.map { item ->
        BannerOverlay.BannerOverlayItem(title = item.title, item.shortDescription, item.longDescription, item.images)
    }
}

package it.vodafone.my190.model.net.menu.model

import it.vodafone.my190.tealium.model.TrackActionData

/**
 * A [MenuEntry] with custom tracking information
 */
class MenuEntryWithCustomTracking(val trackActionData: TrackActionData) : MenuEntry()

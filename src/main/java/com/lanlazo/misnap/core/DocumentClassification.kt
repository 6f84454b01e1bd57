package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

/** What kind of document a frame shows. */
@Serializable
data class DocumentClassification(val type: Type) {
    enum class Type { UNKNOWN, PASSPORT, ID_CARD_TD1, ID_CARD_TD2, ID_CARD_ONE_LINE_MRZ, DRIVER_LICENSE, RESIDENCE_PERMIT }
}

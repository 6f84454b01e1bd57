package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

/**
 * Data read from a document: why extraction is incomplete (null when it is not), the data and the fields read
 * with low confidence.
 */
@Serializable
data class DocumentExtraction(
    val reason: String?,
    val data: DocumentData?,
    val uncertainFields: List<String>,
) {
    /** The machine-readable zone's text, when one was read. */
    val mrz: String?
        get() = data?.mrz

    @Serializable
    data class DocumentData(val mrz: String?, val fields: Map<String, String> = emptyMap())
}

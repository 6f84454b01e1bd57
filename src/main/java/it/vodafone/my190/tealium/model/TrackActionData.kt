/*
 * Carries one tracked action's page, action and state, plus extra context whose values may be
 * null.
 */
package it.vodafone.my190.tealium.model

data class TrackActionData(
    val page: String,
    val action: String,
    val state: String,
    val additionalContextData: Map<String, Any?>
)

package it.vodafone.common

/**
 * The tracking context of a screen: its page (section), its state (page name) and the extra
 * context data sent with its page view and events.
 */
data class TrackerState(
    val page: String,
    val state: String,
    val contextData: Map<String, Any?>
) {
    val section: String get() = page
    val pageName: String get() = state
    val data: Map<String, Any?> get() = contextData
    val customData: Map<String, Any?> get() = contextData
}

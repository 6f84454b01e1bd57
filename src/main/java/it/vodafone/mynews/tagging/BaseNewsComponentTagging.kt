package it.vodafone.mynews.tagging

abstract class BaseNewsComponentTagging {
    /**
     * Starts empty, and values may be null, so readers must handle absent or null entries.
     */
    var tags: Map<String, Any?> = emptyMap()

}

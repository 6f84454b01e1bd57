package it.vodafone.mynews.tagging

abstract class BaseNewsComponentTagging {
    /**
     * Starts empty, and values may be null, so readers must handle absent or null entries.
     */
    var tags: Map<String, Any?> = emptyMap()

    /**
     * The tagging entries of one component of this kind; components that are not tagged give an
     * empty map.
     */
    open fun toTaggingMap(item: Any): Map<String, String> = emptyMap()

    /**
     * Records the map as the latest tags of this kind of component, as the other components do when
     * they build theirs.
     */
    protected fun addCommonParams(map: MutableMap<String, String>) {
        tags = map
    }
}

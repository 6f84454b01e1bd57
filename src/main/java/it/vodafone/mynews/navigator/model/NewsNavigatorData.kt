package it.vodafone.mynews.navigator.model

object NewsNavigatorData {
    /**
     * Process-wide and untyped. The setter is private, so the map instance is never replaced; it
     * is only cleared or mutated.
     */
    var cache = HashMap<Any?, Any?>()
        private set

    fun clearCache() {
        cache.clear()
    }
}

package it.vodafone.mynews.navigator.model

object NewsNavigatorData {
    /**
     * Process-wide, keyed by news id. The setter is private, so the map instance is never replaced;
     * it is only cleared or mutated.
     */
    var cache = HashMap<String?, NewsNavigator?>()
        private set

    fun clearCache() {
        cache.clear()
    }
}

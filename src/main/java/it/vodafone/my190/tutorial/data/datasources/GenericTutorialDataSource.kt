package it.vodafone.my190.tutorial.data.datasources

interface GenericTutorialDataSource {
    /**
     * Must be called from a coroutine; the result may be null.
     */
    suspend fun readTutorial(path: String): Any?
}

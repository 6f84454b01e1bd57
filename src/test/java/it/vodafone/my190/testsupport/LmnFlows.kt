package it.vodafone.my190.testsupport

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** Flows of the app, for Java tests. */
object LmnFlows {
    /**
     * The values a flow emits up to and including the first one [stop] accepts, collected on the main thread as
     * a screen collects them (the main looper runs meanwhile).
     */
    @OptIn(DelicateCoroutinesApi::class)
    @JvmStatic
    fun <T> until(flow: Flow<T>, stop: (T) -> Boolean): List<T> {
        val seen = java.util.concurrent.CopyOnWriteArrayList<T>()
        var done = false
        GlobalScope.launch(Dispatchers.Main) {
            try { flow.onEach { seen.add(it) }.first { stop(it) } } finally { done = true }
        }
        LmnApp.await { done }
        return seen
    }
}

/*
 * Base for channel-flow operators that collect an upstream flow into a collector that subclasses
 * supply through collectTo. With OPTIONAL_CHANNEL capacity, collection skips the channel. It runs
 * in place when the context is unchanged, or switches context without dispatch when the
 * interceptor is unchanged. Otherwise ChannelFlow's path runs produceImpl, which sends each
 * collected value into the producer's channel.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * [ChannelFlow] that collects from an upstream [flow], skipping the channel when it is not needed.
 */
abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun produceImpl(scope: ProducerScope<T>) {
        collectTo(SendingCollector(scope))
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast-path -- no channel needed: collect directly when the context is unchanged or keeps the same interceptor
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val currentContext = coroutineContext
            val newContext = currentContext.newCoroutineContext(context)
            // Equal contexts leave nothing to switch, so upstream runs on the caller's coroutine.
            if (newContext == currentContext) return collectTo(collector)
            if (newContext[ContinuationInterceptor] == currentContext[ContinuationInterceptor]) {
                // Only non-interceptor elements differ, so no thread hop is needed.
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // slow-path
        super.collect(collector)
    }

    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // The collector is wrapped so that emissions return to the caller's original context.
        withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext)) {
            collectTo(it)
        }
    }

    protected abstract suspend fun collectTo(collector: FlowCollector<T>)

    /**
     * Shows the upstream flow followed by the ChannelFlow description.
     */
    override fun toString(): String = "$flow -> ${super.toString()}"
}

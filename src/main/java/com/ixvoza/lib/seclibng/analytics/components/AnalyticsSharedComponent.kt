/*
 * Owns one event stream; init gives its writable side to AspectUseCaseImp, and readers see it
 * read-only through sharedFlow.
 */
package com.ixvoza.lib.seclibng.analytics.components

import com.ixvoza.lib.seclibng.analytics.managers.AspectUseCaseImp
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal object AnalyticsSharedComponent {
    /**
     * replay = 1 lets a late subscriber still get the latest event.
     */
    private val sharedChannel = MutableSharedFlow<ChannelEvent>(replay = 1)

    val sharedFlow: SharedFlow<ChannelEvent> by lazy { sharedChannel.asSharedFlow() }

    init {
        AspectUseCaseImp.aspectEventChannel = sharedChannel
    }
}

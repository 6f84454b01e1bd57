/*
 * Builds analytics events for app lifecycle changes and page views, and publishes each one on the
 * shared event flow inherited from BaseUseCase, wrapped in a ChannelEvent.BaseEvent. Each public
 * send method hands its arguments to a private builder that returns an Event, then passes that
 * Event to sendEvent.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.enums.AppEventDescription
import com.ixvoza.lib.seclibng.analytics.enums.PageEventElement
import com.ixvoza.lib.seclibng.analytics.interfaces.BaseUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.LifeCycleEventUseCase
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.analytics.models.Event
import com.ixvoza.lib.seclibng.utilities.models.AppState
import kotlinx.coroutines.flow.MutableSharedFlow

class LifeCycleEventUseCaseImp(
    eventChannel: MutableSharedFlow<ChannelEvent>
) : BaseUseCase(eventChannel), LifeCycleEventUseCase {
    override fun sendAppEvent(
        activityName: String,
        fragmentName: String,
        type: AppEventDescription
    ) {
        sendEvent(
            ChannelEvent.BaseEvent(
                appEvent(activityName, fragmentName, type)
            )
        )
    }

    override fun sendPageEvent(
        activityName: String,
        fragmentName: String,
        element: PageEventElement,
        time: String
    ) {
        sendEvent(
            ChannelEvent.BaseEvent(
                pageEvent(activityName, fragmentName, element, time)
            )
        )
    }

    private fun appEvent(
        activityName: String,
        fragmentName: String,
        type: AppEventDescription
    ): Event =
        Event.applicationEvent(
            activityName,
            fragmentName,
            type,
            when (type) {
                // Only BACKGROUND maps to the background app state; every other description is
                // reported with the FOREGROUND state.
                AppEventDescription.BACKGROUND -> AppState.BACKGROUND
                else -> AppState.FOREGROUND
            }
        )

    /**
     * The time gets the "sec" suffix with no separator, so a time of "3" is sent as "3sec".
     */
    private fun pageEvent(
        activity: String,
        fragment: String,
        element: PageEventElement,
        time: String
    ): Event =
        Event.pageEvent(
            activity,
            fragment,
            time + "sec",
            element
        )
}

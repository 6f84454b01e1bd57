package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.enums.AppEventDescription
import com.ixvoza.lib.seclibng.analytics.enums.PageEventElement

/**
 * An interface responsible for sending analytics events.
 */
interface LifeCycleEventUseCase {
    /**
     * Sends a page event.
     *
     * @param activityName The name of the pressent activity.
     * @param fragmentName The name of the pressent fragment.
     * @param element The pressent element.
     * @param time The hit time of the pressent hit.
     */
    fun sendPageEvent(
        activityName: String,
        fragmentName: String,
        element: PageEventElement,
        time: String
    )

    /**
     * Sends a app event.
     *
     * @param activityName The name of the pressent activity.
     * @param fragmentName The name of the pressent fragment.
     * @param type The type of the app event.
     */
    fun sendAppEvent(
        activityName: String,
        fragmentName: String,
        type: AppEventDescription,
    )
}

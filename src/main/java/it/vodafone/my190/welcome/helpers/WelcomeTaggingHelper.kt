/*
 * Forwards welcome-screen analytics to the Tealium tracker, sending actions as joined tags and
 * page views with extra context data.
 */
package it.vodafone.my190.welcome.helpers

import dagger.hilt.android.scopes.ViewModelScoped
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

@ViewModelScoped
class WelcomeTaggingHelper(private val tealiumTracker: TealiumTracker) {

    fun trackAction(state: String, pageName: String, action: String) {
        // The !! throws a NullPointerException if join returns null.
        val tag = TrackerConstants.Action.join(action)!!
        tealiumTracker.trackActionWithPage(tag, pageName, state)
    }

    fun trackWithContext(
        state: String,
        pageName: String,
        additionalContextData: HashMap<String, Any>
    ) {
        tealiumTracker.trackPageWithData(pageName, state, additionalContextData)
    }
}

/*
 * Forwards the ON_PAUSE and ON_RESUME events of a lifecycle to a TutorialActions callback; observe
 * must be called first to register it.
 */
package com.lorrania.foundation.ui.tutorialView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class TutorialLifecycleObserver(
	private val tutorialActions: TutorialActions
) : LifecycleObserver {

	fun observe(lifecycle: Lifecycle) {
		lifecycle.addObserver(this)
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun onPause() {
		tutorialActions.onPause()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onResume() {
		tutorialActions.onResume()
	}
}

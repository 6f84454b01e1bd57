/*
 * Shows the Google Play in-app review dialog once an activity is ready, chaining the review
 * request and launch through two completion listeners.
 */
package it.vodafone.my190.inappreview

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import it.vodafone.my190.activity.OnActivityPerformer

class InAppReviewManager(private val activityPerformer: OnActivityPerformer) {

    fun requestReview() {
        // The block receives the activity as it. Its application context creates the manager, and
        // the activity itself hosts the review flow.
        activityPerformer.runWhenReady {
            val manager = ReviewManagerFactory.create(it.applicationContext)

            manager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    val reviewInfo = request.result

                    manager.launchReviewFlow(it, reviewInfo).addOnCompleteListener { flow ->
                        onReviewFlowComplete(flow)
                    }
                }
            }
        }
    }

    // The outcome of the review flow is intentionally ignored.
    private fun onReviewFlowComplete(task: Task<Void>) {
    }
}

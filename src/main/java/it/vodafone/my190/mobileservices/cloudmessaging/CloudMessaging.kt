/*
 * Fetches the current Firebase Cloud Messaging registration token asynchronously and passes it to
 * the caller's callback.
 */
package it.vodafone.my190.mobileservices.cloudmessaging

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import it.vodafone.common.MyVFLog

internal class CloudMessaging {

    companion object {

        /**
         * Runs when the fetch completes; if the task failed, the callback is never invoked, so a
         * failed fetch produces no callback at all.
         */
        private fun onTokenComplete(pushIdCallback : (String) -> Unit, task: Task<String>) {
            if (task.isSuccessful) {
                val msg = task.result //fcm registration token

                MyVFLog.debug("MobileServicesManager", "FirebaseMessaging.Token: $msg")

                pushIdCallback(msg!!)
            }
        }

        fun fetchPushToken(pushIdCallback: (String) -> Unit) {

            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task -> onTokenComplete(pushIdCallback, task) }
        }

    }
}

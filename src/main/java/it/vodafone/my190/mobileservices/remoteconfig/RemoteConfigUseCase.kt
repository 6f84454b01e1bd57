/*
 * Wraps the Firebase Remote Config fetch-and-activate call in a cold Flow of Boolean. Each
 * collection starts a new fetch, and the completion listener logs the outcome and sends whether
 * the task succeeded. Any exception thrown upstream is logged and turned into a single emitted
 * false.
 */
package it.vodafone.my190.mobileservices.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import it.vodafone.common.MyVFLog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class RemoteConfigUseCase {
    fun fetchAndActivate() = callbackFlow<Boolean> {
        val firebaseRemoteConfig = Firebase.remoteConfig
        MyVFLog.debug(TAG, "fetchAndActivate()")
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            onFetchComplete(it)
        }
        // Keeps the channel open until the collector cancels
        awaitClose {
        }
    }.catch { e ->
        MyVFLog.error(TAG, e.message, e)
        emit(false)
    }

    private fun ProducerScope<Boolean>.onFetchComplete(task: Task<Boolean>) {
        val s = if (task.isSuccessful) when (task.result) {
            true -> "activated the fetched configs"
            false -> "fetched configs were already activated by a previous call"
        }
        else "failed"
        MyVFLog.debug(TAG, "fetchAndActivate() -> $s")
        // Sends task success, not the activation flag, so a successful fetch whose configs were
        // already active still yields true.
        trySend(task.isSuccessful)
    }

    companion object {
        val TAG = RemoteConfigUseCase::class.java.simpleName
    }
}

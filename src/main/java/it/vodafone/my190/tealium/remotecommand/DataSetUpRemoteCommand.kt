/*
 * Handles the Tealium remote command "tealiumdata". When invoked, it reads the optional
 * "persistent" and "volatile" JSON objects from the request payload, turns each into a map and
 * passes it to the matching method of the injected TealiumHelper. The helper is supplied through
 * the assisted-injection Factory.
 */
package it.vodafone.my190.tealium.remotecommand

import com.tealium.remotecommands.RemoteCommand

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import it.vodafone.common.MyVFLog
import it.vodafone.common.utils.jsonToHashMap
import it.vodafone.my190.tealium.TealiumHelper

class DataSetUpRemoteCommand @AssistedInject constructor(
    @Assisted private val tealiumHelper: TealiumHelper
) : RemoteCommand(
    "tealiumdata", "Remote Command to set volatile and persistent data to Tealium sdk"
) {
    override fun onInvoke(response: Response?) {
        MyVFLog.info("DataSetupCommand", response?.requestPayload.toString())
        response?.requestPayload?.let {
            // runCatching swallows any exception. If the persistent step throws, the volatile step
            // is skipped for that call.
            runCatching {
                it.optJSONObject("persistent")?.let {
                    tealiumHelper.addPersistentData(jsonToHashMap(it))
                }
                it.optJSONObject("volatile")?.let {
                    tealiumHelper.addVolatileData(jsonToHashMap(it))
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            tealiumHelper: TealiumHelper
        ): DataSetUpRemoteCommand
    }

    companion object
}

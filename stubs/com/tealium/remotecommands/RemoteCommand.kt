/* Stand-in for Tealium's remote command base class (see com.tealium.core.Tealium). */
package com.tealium.remotecommands

import org.json.JSONObject

abstract class RemoteCommand(val commandName: String, val description: String?) {

    class Response(val commandName: String, val requestPayload: JSONObject)

    protected abstract fun onInvoke(response: Response?)

    fun invoke(response: Response) = onInvoke(response)
}

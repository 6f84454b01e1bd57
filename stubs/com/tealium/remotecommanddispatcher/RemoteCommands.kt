/*
 * Stand-in for Tealium's remote-command dispatcher (see com.tealium.core.Tealium): keeps the app's
 * remote commands and runs one when it is invoked by name.
 */
package com.tealium.remotecommanddispatcher

import com.tealium.core.Dispatcher
import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers
import com.tealium.core.Tealium
import com.tealium.remotecommands.RemoteCommand
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class RemoteCommands internal constructor() : Dispatcher {
    private val commands = ConcurrentHashMap<String, RemoteCommand>()

    @JvmOverloads
    fun add(remoteCommand: RemoteCommand, filename: String? = null, remoteUrl: String? = null) {
        commands[remoteCommand.commandName] = remoteCommand
    }

    /** Runs the command registered under [commandName] with [payload]; false when there is none. */
    fun invoke(commandName: String, payload: JSONObject): Boolean {
        val command = commands[commandName] ?: return false
        command.invoke(RemoteCommand.Response(commandName, payload))
        return true
    }

    override fun onDispatchReady(payload: Map<String, Any?>) {}
}

private val remoteCommandsFactory = DispatcherFactory { RemoteCommands() }

val Dispatchers.RemoteCommands: DispatcherFactory
    get() = remoteCommandsFactory

val Tealium.remoteCommands: RemoteCommands?
    get() = dispatchers.filterIsInstance<RemoteCommands>().firstOrNull()

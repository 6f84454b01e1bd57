/*
 * Stub-server routes of the app core (part A): the remote config the app fetches at start, whose host
 * keys point at this stub server.
 */
package stubserver

import java.util.concurrent.ConcurrentHashMap

object CoreRoutes {

    /**
     * The remote-config values served to the app (key -> value; JSON values as text). Kept in the
     * server state, so other route sets and tests may add or change keys before the app fetches.
     */
    @Suppress("UNCHECKED_CAST")
    fun remoteConfig(): MutableMap<String, String> =
        StubServer.state.getOrPut("remoteConfig") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    fun register() {
        val config = remoteConfig()
        // The hosts the app builds its URLs from: all on this server (REST base = aws_host + "prod/").
        for (key in listOf("aws_host", "aws_dev_host", "aem_host", "aem_pre_host", "zero_rating_host", "zero_rating_host_staging")) {
            config.putIfAbsent(key, StubServer.baseUrl)
        }

        StubServer.route("GET", "/firebase/remoteconfig") { _ ->
            StubServer.Response.json(HashMap(remoteConfig()))
        }
    }
}

/*
 * Stand-in for the message classes that Flutter's pigeon tool generates for the speed-test plugin (not served by any
 * registry). The host API answers Dart's calls on the engine's messenger; the Flutter API sends the plugin's events
 * to Dart's channels. Messages travel as objects (the stand-in engine has no codec): a message to a channel that
 * nobody handles is answered with a channel error, as pigeon does.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger

enum class TaskType { DOWNLOAD, UPLOAD, PING }

data class SpeedTestMessage(
    val type: TaskType,
    val value: Double? = null,
    val progress: Double? = null,
)

data class SpeedTestNetworkInfo(
    val isWifi: Boolean,
    val msisdn: String? = null,
)

data class SpeedTestEntry(
    val timestamp: Double,
    val networkProvider: String?,
    val networkSubType: Long?,
    val isWifi: Boolean,
    val download: SpeedTestMessage,
    val upload: SpeedTestMessage,
    val ping: SpeedTestMessage,
)

class FlutterError(val code: String, override val message: String? = null, val details: Any? = null) : Throwable()

/** Calls Dart makes on the host (answered by the plugin). */
interface HostSpeedTestAPI {
    fun getSpeedTestHistory(): List<SpeedTestEntry>
    fun startSpeedTest()
    fun speedTestCancel()
    fun speedTestClose()

    companion object {
        private const val PREFIX = "dev.flutter.pigeon.netperform_plugin.HostSpeedTestAPI."

        /** Registers (or with a null api removes) the handlers of the host calls on the messenger. */
        fun setUp(binaryMessenger: BinaryMessenger, api: HostSpeedTestAPI?) {
            val calls: Map<String, (HostSpeedTestAPI) -> Any?> = mapOf(
                "getSpeedTestHistory" to { a -> a.getSpeedTestHistory() },
                "startSpeedTest" to { a -> a.startSpeedTest(); null },
                "speedTestCancel" to { a -> a.speedTestCancel(); null },
                "speedTestClose" to { a -> a.speedTestClose(); null },
            )
            for ((name, call) in calls) {
                if (api == null) {
                    binaryMessenger.setMessageHandler(PREFIX + name, null)
                } else {
                    binaryMessenger.setMessageHandler(PREFIX + name) { _, reply ->
                        reply.reply(
                            try {
                                listOf(call(api))
                            } catch (e: Throwable) {
                                listOf(e.javaClass.simpleName, e.toString(), null)
                            }
                        )
                    }
                }
            }
        }
    }
}

/** Events the plugin sends to Dart. */
class MessagesSpeedtestAPI(private val binaryMessenger: BinaryMessenger, messageChannelSuffix: String = "") {
    private val suffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""

    private fun send(name: String, args: List<Any?>, callback: (Result<Unit>) -> Unit) {
        val channel = "dev.flutter.pigeon.netperform_plugin.MessagesSpeedtestAPI.$name$suffix"
        binaryMessenger.send(channel, args) { reply ->
            when {
                reply == null -> callback(Result.failure(FlutterError("channel-error", "Unable to establish connection on channel: '$channel'.")))
                reply is List<*> && reply.size > 1 -> callback(Result.failure(FlutterError(reply[0].toString(), reply[1]?.toString(), reply.getOrNull(2))))
                else -> callback(Result.success(Unit))
            }
        }
    }

    fun onSpeedTestStart(callback: (Result<Unit>) -> Unit) = send("onSpeedTestStart", emptyList(), callback)

    fun onSpeedTestClose(callback: (Result<Unit>) -> Unit) = send("onSpeedTestClose", emptyList(), callback)

    fun onSpeedTestDidNotStart(reason: String, callback: (Result<Unit>) -> Unit) =
        send("onSpeedTestDidNotStart", listOf(reason), callback)

    fun onSpeedTestTaskDidStart(message: SpeedTestMessage, callback: (Result<Unit>) -> Unit) =
        send("onSpeedTestTaskDidStart", listOf(message), callback)

    fun onSpeedTestTaskProgress(message: SpeedTestMessage, callback: (Result<Unit>) -> Unit) =
        send("onSpeedTestTaskProgress", listOf(message), callback)

    fun onSpeedTestDidFinish(
        download: SpeedTestMessage,
        upload: SpeedTestMessage,
        ping: SpeedTestMessage,
        callback: (Result<Unit>) -> Unit,
    ) = send("onSpeedTestDidFinish", listOf(download, upload, ping), callback)

    fun onNetworkInfoUpdated(info: SpeedTestNetworkInfo, callback: (Result<Unit>) -> Unit) =
        send("onNetworkInfoUpdated", listOf(info), callback)
}

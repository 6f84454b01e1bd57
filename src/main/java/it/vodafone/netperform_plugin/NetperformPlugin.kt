/*
 * Bridges a Flutter app to the NetPerform speed-test classes. Flutter calls arrive through
 * HostSpeedTestAPI (start, cancel, close, history) and through the "netperform_plugin" method
 * channel, which answers only getPlatformVersion. startSpeedTest tells Flutter a test is starting,
 * then builds a SpeedTest with an anonymous listener that forwards task start, progress, finish
 * and not-started events to flutterApi as SpeedTestMessage values. onAttachedToEngine must run
 * before anything else, because it sets context, channel and flutterApi, which the other instance
 * methods read. The companion object holds static SDK setup that wraps the plugin's own
 * StateListener in the SDK's NetPerformStateListener.
 */
package it.vodafone.netperform_plugin

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.ixvoza.netperform.NetPerformContext
import com.ixvoza.netperform.NetPerformStateListener
import com.ixvoza.netperform.speedtest.SpeedTest
import com.ixvoza.netperform.speedtest.SpeedTestBuilder
import com.ixvoza.netperform.speedtest.SpeedTestListener
import com.ixvoza.netperform.speedtest.history.SpeedTestEntry
import com.ixvoza.netperform.speedtest.history.SpeedTestHistory
import com.ixvoza.netperform.speedtest.result.TaskResult
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.HostSpeedTestAPI
import unnamed.MessagesSpeedtestAPI
import unnamed.SpeedTestMessage
import unnamed.SpeedTestNetworkInfo
import unnamed.TaskType

/** NetperformPlugin */
class NetperformPlugin :
    FlutterPlugin,
    MethodChannel.MethodCallHandler,
    HostSpeedTestAPI {
    /**
     * Set from the application context in onAttachedToEngine and passed to SpeedTestBuilder, so
     * starting a test before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Holds the test built by the latest startNetworkTest call; it is null before the first start
     * and after detach, and each new start replaces the reference.
     */
    private var speedTest : SpeedTest? = null

    /**
     * Builds a fresh listener and SpeedTest on every call; results reach Flutter only through the
     * listener callbacks, never as a return value.
     */
    private fun startNetworkTest() {
        print("startNetworkTest")
        val speedTestListener = object : SpeedTestListener {
            override fun onSpeedtestServerRequestDidStart() {
                print("onSpeedtestServerRequestDidStart")
            }

            override fun onSpeedtestDidCancel(
                testId: String,
                cancelReason: SpeedTestListener.CancelReason
            ) {
                print("onSpeedtestDidCancel - testId: $testId - cancelReason: $cancelReason")
            }

            override fun onSpeedtestDidFinish(speedTestId: String) {
                print("onSpeedtestDidFinish")
                // The finish id is parsed as a timestamp to look up the stored history entry;
                // toLong throws NumberFormatException on a non-numeric id, and when no entry
                // matches, Flutter receives no finish message.
                val historyEntry = SpeedTestHistory.getEntryByTimestamp(speedTestId.toLong())
                if (historyEntry != null) {
                    // The same number fills both numeric fields of each summary message, e.g. a
                    // downlinkThroughput of 5000 becomes SpeedTestMessage(DOWNLOAD, 5000.0,
                    // 5000.0), while ping reports pingMin.
                    flutterApi.onSpeedTestDidFinish(
                        SpeedTestMessage(TaskType.DOWNLOAD , historyEntry.downlinkThroughput.toDouble(), historyEntry.downlinkThroughput.toDouble()),
                        SpeedTestMessage(TaskType.UPLOAD , historyEntry.uplinkThroughput.toDouble(), historyEntry.uplinkThroughput.toDouble()),
                        SpeedTestMessage(TaskType.PING , historyEntry.pingMin, historyEntry.pingMin),
                    ) { result -> println("Error sending update to Flutter: $result ")
                    }
                }
            }

            override fun onSpeedTestDidNotStart(skipReason: SpeedTestListener.SkipReason) {
                print("onSpeedTestDidNotStart - skipReason: $skipReason")
                // Sends the enum constant's name rather than the enum itself, so the Flutter side
                // has to match on those name strings.
                flutterApi.onSpeedTestDidNotStart(skipReason.name) { result ->
                    println("Error sending update to Flutter: $result ")
                }
            }

            override fun onSpeedtestServerRequestDidFinish() {
                print("onSpeedtestServerRequestDidFinish")
            }

            override fun onSpeedtestDidStart(speedTestId: String) {
                print("onSpeedtestDidStart")
            }

            // Returning null gives the SDK no WebView for this test.
            override fun getWebView(): WebView? {
                print("getWebView")
                return null
            }

            override fun onSpeedtestTaskDidFinish(
                taskType: SpeedTest.TaskType,
                result: TaskResult
            ) {
                print("onSpeedtestTaskDidFinish")
            }

            override fun onSpeedtestTaskDidStart(taskType: SpeedTest.TaskType) {
                print("onSpeedtestTaskDidStart")
                // Maps the SDK task kinds onto three Flutter types: DOWNLOAD and UPLOAD keep their
                // kind, while PING_HTTP, PING_ICMP, PING_DNS and WEBSITE all report as PING, and
                // any other kind sends nothing.
                when(taskType) {
                    // A start message carries only the task type, with no measured values.
                    SpeedTest.TaskType.DOWNLOAD -> {  flutterApi.onSpeedTestTaskDidStart(
                        SpeedTestMessage(TaskType.DOWNLOAD)) { result -> println("Error sending update to Flutter: $result ")
                    }
                      }

                    SpeedTest.TaskType.UPLOAD -> {
                        flutterApi.onSpeedTestTaskDidStart(
                            SpeedTestMessage(TaskType.UPLOAD)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    SpeedTest.TaskType.PING_HTTP -> {
                        flutterApi.onSpeedTestTaskDidStart(
                            SpeedTestMessage(TaskType.PING)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    SpeedTest.TaskType.PING_ICMP -> {
                        flutterApi.onSpeedTestTaskDidStart(
                            SpeedTestMessage(TaskType.PING)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    SpeedTest.TaskType.PING_DNS -> {
                        flutterApi.onSpeedTestTaskDidStart(
                            SpeedTestMessage(TaskType.PING)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    SpeedTest.TaskType.WEBSITE -> {
                        flutterApi.onSpeedTestTaskDidStart(
                            SpeedTestMessage(TaskType.PING)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    else -> {}
                }
            }

            override fun onSpeedtestTask(
                taskType: SpeedTest.TaskType,
                progress: Double,
                lastValue: Double
            ) {
                print("onSpeedtestTask")
                // Uses the same mapping as onSpeedtestTaskDidStart, with lastValue as the message
                // value and progress as its second number, e.g. a download update with progress
                // 0.4 and lastValue 12.5 sends SpeedTestMessage(DOWNLOAD, 12.5, 0.4).
                when(taskType) {
                    SpeedTest.TaskType.DOWNLOAD -> {
                        flutterApi.onSpeedTestTaskProgress(
                            SpeedTestMessage(TaskType.DOWNLOAD, lastValue , progress)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }

                    SpeedTest.TaskType.UPLOAD -> {
                        flutterApi.onSpeedTestTaskProgress(
                            SpeedTestMessage(TaskType.UPLOAD, lastValue , progress)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    SpeedTest.TaskType.PING_HTTP -> {
                        flutterApi.onSpeedTestTaskProgress(
                            SpeedTestMessage(TaskType.PING, lastValue , progress)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    SpeedTest.TaskType.PING_ICMP -> {
                        flutterApi.onSpeedTestTaskProgress(
                            SpeedTestMessage(TaskType.PING, lastValue , progress)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    SpeedTest.TaskType.PING_DNS -> {
                        flutterApi.onSpeedTestTaskProgress(
                            SpeedTestMessage(TaskType.PING, lastValue , progress)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    SpeedTest.TaskType.WEBSITE -> {
                        flutterApi.onSpeedTestTaskProgress(
                            SpeedTestMessage(TaskType.PING, lastValue , progress)) { result -> println("Error sending update to Flutter: $result ")
                        }
                    }
                    else -> {}
                }
            }

        }

        // The builder takes the listener, so the listener must exist first; the safe call keeps
        // start from running when speedTest is null.
        speedTest = SpeedTestBuilder(context, speedTestListener).build()
        speedTest?.startSpeedtest()

    }
    /**
     * Reads the SDK history synchronously and converts each entry: time becomes a Double,
     * networkSubType a Long, and the Wi-Fi flag is true only for NetworkType.WIFI. Each entry also
     * gets three summary messages shaped like those from onSpeedtestDidFinish, and an empty
     * history returns an empty list.
     */
    override fun getSpeedTestHistory(): List<unnamed.SpeedTestEntry> {
        return    SpeedTestHistory.getSpeedTests().map { entry ->
            unnamed.SpeedTestEntry(entry.time.toDouble(),
            entry.networkProvider,
            entry.networkSubType.toLong(),
            entry.networkType==SpeedTestEntry.NetworkType.WIFI,
            SpeedTestMessage(TaskType.DOWNLOAD, entry.downlinkThroughput.toDouble(), entry.downlinkThroughput.toDouble()),
            SpeedTestMessage(TaskType.UPLOAD, entry.uplinkThroughput.toDouble(), entry.uplinkThroughput.toDouble()),
            SpeedTestMessage(TaskType.PING, entry.pingMin, entry.pingMin)
            )}
    }

    override fun startSpeedTest() {
        // Flutter is told about the start before the SDK test is built, so this notice goes out
        // even when the test later reports onSpeedTestDidNotStart.
        flutterApi.onSpeedTestStart { result -> println("Error sending onSpeedTestStart update to Flutter: $result ")
        }
        startNetworkTest()
    }

    override fun speedTestCancel() {
        print("speedTestCancel")
        // Does nothing when no test has been started in this plugin instance.
        speedTest?.cancelSpeedtest()
    }

    override fun speedTestClose() {
        print("speedTestClose")
        // Only notifies Flutter; speedTest is neither cancelled nor cleared here.
        flutterApi.onSpeedTestClose { result -> println("Error sending onSpeedTestStart update to Flutter: $result ")
        }
    }

    /**
     * initialize maps PRE_PRODUCTION to the SDK's pre-production environment and every other value
     * to production.
     */
    enum class NetPerformEnv {
        PRODUCTION, PRE_PRODUCTION
    }

    /**
     * The plugin's own state callbacks take no parameters, so onError reaches implementers without
     * the SDK's error value, which convertStateListener drops.
     */
    interface StateListener {
        fun onStopped(): Unit
        fun onStarted(): Unit
        fun onPersonalizedStarted(): Unit
        fun onPersonalizedStopped(): Unit
        fun onPersonalizationUpdated(): Unit
        fun onError(): Unit
    }

    companion object {
        // Used when no StateListener is given: only logs the SDK state changes.
        private val stateListener: NetPerformStateListener = object : NetPerformStateListener {
            override fun onStopped() {
                println("onStopped")
            }

            override fun onStarted() {
                println("onStarted")
            }

            override fun onPersonalizedStarted() {
                println("onPersonalizedStarted")
            }

            override fun onPersonalizedStopped() {
                println("onPersonalizedStopped")
            }

            override fun onPersonalizationUpdated() {
                println("onPersonalizationUpdated")
            }

            override fun onError(error: NetPerformStateListener.Error) {
                println("onError - $error")
            }
        }

        // Forwards the SDK state callbacks to the plugin's StateListener.
        private fun convertStateListener(listener: StateListener?): NetPerformStateListener {
            // A null listener falls back to the shared logging stateListener, so the SDK always
            // gets a non-null listener.
            if (listener == null) return stateListener
            return object : NetPerformStateListener {
                override fun onStopped() {
                    listener.onStopped()
                }

                override fun onStarted() {
                    listener.onStarted()
                }

                override fun onPersonalizedStarted() {
                    listener.onPersonalizedStarted()
                }

                override fun onPersonalizedStopped() {
                    listener.onPersonalizedStopped()
                }

                override fun onPersonalizationUpdated() {
                    listener.onPersonalizationUpdated()
                }

                override fun onError(error: NetPerformStateListener.Error) {
                    listener.onError()
                }
            }
        }


        /**
         * Order matters here: the context is created for the chosen environment, developer logging
         * is set, the context is initialized, and only then is the SDK started. Any exception is
         * printed and swallowed, so callers can detect failure only through isInitialized.
         */
        fun initialize(
            context: Context,
            environment: NetPerformEnv,
            enableDeveloperLogging: Boolean,
            listener: StateListener? = null
        ): Unit {
            try {
                val netPerformContext =
                    NetPerformContext(
                        context,
                        if (environment == NetPerformEnv.PRE_PRODUCTION) NetPerformContext.NetPerformEnvironment.PRE_PRODUCTION else NetPerformContext.NetPerformEnvironment.PRODUCTION
                    )
                netPerformContext.enableDeveloperLogging(enableDeveloperLogging)
                netPerformContext.initialize()
                // The listener passed here receives the SDK state callbacks for this start.
                NetPerformContext.start(convertStateListener(listener))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun isInitialized(): Boolean {
            return NetPerformContext.isInitialized()
        }

        @JvmStatic
        fun setMsisdn(msisdn: String, listener: StateListener?): Unit {
            // Starts personalized mode for the given msisdn; a null listener falls back to the
            // logging listener through convertStateListener.
            NetPerformContext.startPersonalized(convertStateListener(listener), msisdn)
        }

        @JvmStatic
        fun regenerateUserId(regenerateUserId: Boolean, listener: StateListener?): Unit {
            // Passes the flag through to the SDK along with the converted listener, which may
            // again be the logging fallback.
            NetPerformContext.regenerateUserId(convertStateListener(listener), regenerateUserId)
        }

    }

    /**
     * Assigned in onAttachedToEngine; onDetachedFromEngine clears its handler.
     */
    private lateinit var channel: MethodChannel
    /**
     * Created in onAttachedToEngine and used by every listener callback, startSpeedTest,
     * speedTestClose and updateNetworkInfo, so any of these before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flutterApi: MessagesSpeedtestAPI



    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        println("onAttachedToEngine")
        // Two handlers share one messenger: this named channel serves getPlatformVersion, and
        // HostSpeedTestAPI.setUp below serves the speed-test calls.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "netperform_plugin")
        channel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext

        // Built on the same messenger, so messages sent to Flutter go over the engine this plugin
        // is attached to.
        flutterApi = MessagesSpeedtestAPI(flutterPluginBinding.binaryMessenger, "")
        HostSpeedTestAPI.setUp(flutterPluginBinding.binaryMessenger, this)
    }

    /**
     * Answers only getPlatformVersion, with a string such as "Android 14" built from
     * Build.VERSION.RELEASE; any other method name gets notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "getPlatformVersion") {
            result.success("Android ${Build.VERSION.RELEASE}")
        } else {
            result.notImplemented()
        }
    }

    /**
     * A public helper outside HostSpeedTestAPI that sends Flutter a SpeedTestNetworkInfo with the
     * first flag false and the given msisdn.
     */
    fun updateNetworkInfo(msisdn : String){
        println("updateNetworkInfo")
        flutterApi.onNetworkInfoUpdated(SpeedTestNetworkInfo(false, msisdn)) { result ->
            println("Error sending update to Flutter: $result ")
        }
    }
    /**
     * Both handlers are unregistered before the test is cancelled, and the reference is then
     * cleared, so a later speedTestCancel does nothing.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        HostSpeedTestAPI.setUp(binding.binaryMessenger, null)
        speedTest?.cancelSpeedtest()
        speedTest = null
    }
}

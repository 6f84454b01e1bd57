/*
 * Answers method calls coming from Flutter over a MethodChannel. Each call name is mapped to an
 * MVCBridgeMethods entry, and the matching branch replies through the supplied Result. The
 * branches return the session or a remote-config value, send Tealium link and page events, pass
 * the fragment to LiveEventManager for overlay closing, or open the system share sheet. The
 * handler keeps no state beyond the injected collaborators, and Wifi7Fragment installs it on
 * resume and removes it on pause.
 */
package it.vodafone.my190.speedtest.presentation

import android.content.Intent
import androidx.fragment.app.Fragment
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import it.vodafone.common.MyVFLog
import it.vodafone.common.toJson2
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.hybrid.GetHybridSessionUseCase
import it.vodafone.my190.mobileservices.remoteconfig.getString
import it.vodafone.my190.overlay.OverlayDialogInterface
import it.vodafone.my190.tealium.TealiumTracker

class MVCBridgeHandler(
    private val getHybridSessionUseCase: GetHybridSessionUseCase,
    private val fragment: Fragment,
    private val liveEventManager: LiveEventManager,
    private val tealiumTracker: TealiumTracker,
) : MethodCallHandler {

    companion object {
        private val TAG = MVCBridgeHandler::class.simpleName
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        MyVFLog.debug(TAG, "onMethodCall: ${call.method}")
        // fromMethodName throws IllegalArgumentException for a name not in MVCBridgeMethods, so an
        // unknown call leaves this method without any reply on result.
        when (MVCBridgeMethods.fromMethodName(call.method)) {
            MVCBridgeMethods.GET_SESSION -> {
                // The use case is called with true, and its return value is serialised with
                // toJson2 before being sent back.
                result.success(getHybridSessionUseCase(true).toJson2())
            }
            MVCBridgeMethods.GET_REMOTE_CONFIG -> {
                handleGetRemoteConfig(call.arguments<Map<*, *>>(), result)
            }
            MVCBridgeMethods.CLOSE_OVERLAY -> {
                // The overlay is passed on only when the fragment implements
                // OverlayDialogInterface, and success(true) is returned either way.
                if (fragment is OverlayDialogInterface) liveEventManager.setOverlay(fragment)
                result.success(true)
            }
            MVCBridgeMethods.TRACK_LINK -> {
                handleTrackLink(call.arguments<Map<*, *>>(), result)
            }
            MVCBridgeMethods.TRACK_PAGE -> {
                handleTrackPage(call.arguments<Map<*, *>>(), result)
            }
            MVCBridgeMethods.SHARE -> {
                try {
                    // A non-String "text" makes this cast throw, which lands in the catch and
                    // reports an error instead of success.
                    val text = call.arguments<Map<*, *>>()?.get("text") as String?
                    if (text != null && text.isNotEmpty()) {
                        // Empty or missing text, or a fragment with no context, opens nothing but
                        // still replies true.
                        fragment.context?.startActivity(
                            Intent.createChooser(
                                Intent().apply {
                                    action = Intent.ACTION_SEND
                                    putExtra(Intent.EXTRA_TEXT, text)
                                    type = "text/plain"
                                },
                                "Condividi"
                            )
                        )
                    }
                } catch (ex: Exception) {
                    MyVFLog.warn(TAG, "Exception: ${ex.message}")
                    result.error("Exception during ${MVCBridgeMethods.SHARE} action", ex.message, null)
                    return
                }
                result.success(true)
            }
        }
    }

    private fun handleGetRemoteConfig(call: Map<*, *>?, result: Result) {
        // The argument map must hold a String under "key", and the value getString returns for it
        // is sent straight back.
        val key = call?.get("key") as String
        result.success(getString(key))
    }

    private fun handleTrackLink(call: Map<*, *>?, result: Result) {
        val pageName = call?.get("pageName") as? String ?: ""
        val linkName = call?.get("linkName") as? String ?: ""
        val pageId = "MyVodafone:$pageName"
        // Entries whose key is not a String or whose value is null are dropped, and a missing or
        // non-map "data" gives an empty map.
        val event = call?.get("data")?.let { data ->
            (data as? Map<*, *>)?.mapNotNull { (key, value) ->
                val stringKey = key as? String
                if (stringKey != null && value != null) {
                    stringKey to value
                } else {
                    null
                }
            }?.toMap()
        } ?: emptyMap<String, Any>()

        // For pageName "home" and linkName "home:cta", the event goes out with page id
        // "MyVodafone:home" and link name "cta"; replace removes every "home:" occurrence, not
        // only a leading one.
        tealiumTracker.trackEvent(pageId, linkName.replace("$pageName:", ""), pageName, event)
        result.success(true)
    }


    private fun handleTrackPage(call: Map<*, *>?, result: Result) {
        val pageName = call?.get("pageName") as? String ?: ""
        val data = call?.get("data")

        val article = "MyVodafone:$pageName"

        // Filters the same way as handleTrackLink: only String keys with non-null values reach the
        // tracker.
        val event = when (data) {
            is Map<*, *> -> data.mapNotNull { (key, value) ->
                val stringKey = key as? String
                if (stringKey != null && value != null) stringKey to value else null
            }.toMap()
            else -> emptyMap<String, Any>()
        }

        tealiumTracker.trackPageWithData(article, pageName, event)
        result.success(true)
    }

}

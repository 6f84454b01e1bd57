/*
 * Embeds the Flutter Wi-Fi 7 screens using the engine cached under FlutterEngineIds.WIFI7 and
 * talks to it over two method channels. onCreateView opens the "wifi_seven" and
 * "wifi_seven_navigation" channels. onViewCreated reads pageId and linkId from the originalAnchor
 * URI, pushes a route, sends a navigateTo call and then attaches the FlutterFragment. The bridge
 * handler on "wifi_seven" is set only between onResume and onPause.
 */
package it.vodafone.my190.speedtest.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.hybrid.GetHybridSessionUseCase
import javax.inject.Inject

/**
 * Fragment that integrates a Flutter UI using FlutterFragment,
 * backed by a cached FlutterEngine.
 */
@AndroidEntryPoint
class Wifi7Fragment : Hilt_Wifi7Fragment() {

    companion object {
        private val TAG = Wifi7Fragment::class.simpleName

        @JvmStatic
        fun newInstance(originalAnchor: String): Wifi7Fragment =
            Wifi7Fragment().apply {
                arguments = Bundle().apply {
                    putString("originalAnchor", originalAnchor)
                }
            }
    }

    @Inject
    lateinit var getHybridSessionUseCase: GetHybridSessionUseCase
    /**
     * Stays null when no engine was cached at onCreateView, and the safe calls on it then do
     * nothing.
     */
    private var wifiChannel: MethodChannel? = null
    /**
     * Set only if the engine existed in onCreateView, so navigateTo checks isInitialized before
     * using it.
     */
    private lateinit var navigationChannel: MethodChannel

    override fun getTrackingCategory(): String = ""

    override fun getTrackingAction(): String = ""

    override fun getTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.fragment_speed_test

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Initialize method channels immediately
        FlutterEngineCache.getInstance().get(FlutterEngineIds.WIFI7)?.apply {
            wifiChannel = MethodChannel(dartExecutor.binaryMessenger, "wifi_seven")
            this@Wifi7Fragment.navigationChannel = MethodChannel(dartExecutor.binaryMessenger, "wifi_seven_navigation")
        }
        return inflater.inflate(layoutId, container, false)
    }

    private fun extractLinkId(): String? {
        return arguments?.getString("originalAnchor")?.let {
            Uri.parse(it)?.getQueryParameter("linkId")
        }
    }

    /**
     * Falls back to "wifi7_home_page" when there is no anchor or the anchor has no pageId query
     * parameter.
     */
    private fun extractPageId(): String {
        return arguments?.getString("originalAnchor")?.let {
            Uri.parse(it)?.getQueryParameter("pageId")
        } ?: "wifi7_home_page"
    }

    private fun navigateTo(pageId: String, linkId: String?) {
        // Skips the call when the fragment is not added or the channel was never created.
        if(isAdded && ::navigationChannel.isInitialized) {
            val args = mapOf("pageId" to pageId, "linkId" to linkId)
            navigationChannel.invokeMethod("navigateTo", args)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linkId = extractLinkId()
        val pageId = extractPageId()
        // An anchor carrying only pageId=home gives "wifi_seven?pageId=home&linkId=null", because
        // a null linkId is written into the string as text.
        val url = "?pageId=$pageId&linkId=$linkId"
        val routeName = "wifi_seven$url"
        MyVFLog.warn(TAG, "onViewCreated - route: \"$routeName\"")
        FlutterEngineCache.getInstance().get(FlutterEngineIds.WIFI7)?.navigationChannel?.pushRoute(routeName)
        // The page is requested twice: once as part of the pushed route and once by this explicit
        // navigateTo call.
        navigateTo(pageId, linkId)

        if (childFragmentManager.findFragmentById(R.id.flutter_container) == null) {
            // Deep linking and automatic back-press handling are turned off in the Flutter
            // fragment, and it renders to a texture.
            val flutterFragment = FlutterFragment.CachedEngineFragmentBuilder(FlutterFragment::class.java, FlutterEngineIds.WIFI7)
                .handleDeeplinking(false)
                .shouldAutomaticallyHandleOnBackPressed(false)
                .renderMode(RenderMode.texture)
                .build<FlutterFragment>()

            childFragmentManager.beginTransaction()
                .replace(R.id.flutter_container, flutterFragment)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // The handler receives the parent fragment, so CLOSE_OVERLAY acts only when the parent
        // implements OverlayDialogInterface; with no parent, no handler is set.
        parentFragment?.let {
            wifiChannel?.setMethodCallHandler(MVCBridgeHandler(getHybridSessionUseCase, it, liveEventManager, tealiumTracker))
        }
        MyVFLog.debug(TAG, "MethodCallHandler SET for instance: $this")
    }

    override fun onPause() {
        super.onPause()
        // Clearing the handler here means the bridge takes no calls through this fragment while it
        // is paused.
        wifiChannel?.setMethodCallHandler(null)
        MyVFLog.debug(TAG, "MethodCallHandler CLEARED for instance: $this")
    }

    override fun onHidden() {
        MyVFLog.debug(TAG, "doActionOnCloseOverlay")
        super.onHidden()
    }
}

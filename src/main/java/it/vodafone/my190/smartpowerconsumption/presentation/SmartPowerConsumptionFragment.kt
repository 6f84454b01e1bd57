/*
 * Shows a screen drawn by a Flutter engine that must already be in FlutterEngineCache under
 * "smartPowerConsumptionEngineId". onCreateView opens two MethodChannels on that engine's
 * messenger. onViewCreated sends the requested route to the engine and embeds a FlutterFragment
 * bound to the same cached engine. onResume and onPause attach and detach the native handler for
 * the "wifi_seven" channel. If no engine is cached under that id, both channel fields stay null
 * and the resume and pause steps do nothing.
 */
package it.vodafone.my190.smartpowerconsumption.presentation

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
import it.vodafone.my190.speedtest.presentation.MVCBridgeHandler

import javax.inject.Inject

@AndroidEntryPoint
class SmartPowerConsumptionFragment :
    Hilt_SmartPowerConsumptionFragment() {

    /**
     * Both fields stay null until onCreateView finds the cached engine, and they are rebuilt each
     * time the view is created.
     */
    private var navigationChannel: MethodChannel? = null
    private var wifiChannel: MethodChannel? = null

    @Inject
    lateinit var getHybridSessionUseCase: GetHybridSessionUseCase

    override fun getTrackingCategory(): String? {
        return ""
    }

    override fun getTrackingAction(): String? {
        return ""
    }

    override fun getTitle(): String? {
        return ""
    }

    override fun getLayoutId(): Int {
        // Usiamo un layout che contenga il FragmentContainerView
        return R.layout.fragment_speed_test
    }

    companion object {
        private val TAG24 = SmartPowerConsumptionFragment::class.java.simpleName

        fun getTag(): String {
            return TAG24
        }

        /**
         * The anchor is stored under the "originalAnchor" key that onViewCreated reads, so
         * newInstance("/native/x") makes the engine open "/native/x".
         */
        @JvmStatic
        fun newInstance(originalAnchor: String): SmartPowerConsumptionFragment {
            MyVFLog.debug(getTag(), "newInstance: $originalAnchor")
            return SmartPowerConsumptionFragment().apply {
                arguments = Bundle().apply {
                    putString("originalAnchor", originalAnchor)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This id must match the one in onViewCreated, because both look up the same cached
        // engine.
        val ENGINE_ID = "smartPowerConsumptionEngineId"

        FlutterEngineCache
            .getInstance()
            .get(ENGINE_ID)
            ?.also { engine ->
                wifiChannel = MethodChannel(
                    engine.dartExecutor.binaryMessenger,
                    "wifi_seven"
                )
                navigationChannel = MethodChannel(
                    engine.dartExecutor.binaryMessenger,
                    "smart_power_consumption_navigation"
                )
            }

        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * The cached engine outlives this fragment, so a handler left on "wifi_seven" would keep
     * sending Dart calls to a paused instance; clearing it here pairs with onResume setting a
     * fresh one.
     */
    override fun onPause() {
        super.onPause()

        // Imposta handler a null per interrompere l'ascolto in questa istanza
        wifiChannel?.setMethodCallHandler(null)
        MyVFLog.debug(TAG24, "MethodCallHandler CLEARED for instance: ${this}")
    }

    override fun onResume() {
        super.onResume()

        // The handler is built only when there is a parent fragment, which MVCBridgeHandler
        // receives; without a parent the channel gets no handler, yet the log below still says it
        // was set.
        parentFragment?.also { fragment ->
            wifiChannel?.setMethodCallHandler(
                MVCBridgeHandler(
                    getHybridSessionUseCase = getHybridSessionUseCase,
                    fragment = fragment,
                    liveEventManager = liveEventManager,
                    tealiumTracker = tealiumTracker
                )
            )
        }
        MyVFLog.debug(TAG24, "MethodCallHandler SET for instance: ${this}")
    }

    /**
     * Reads the anchor from the arguments and sends it to the engine
     * as the route to navigate to
     * */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val originalAnchor = arguments?.getString("originalAnchor")
        val route = "smart_power_consumption"

        MyVFLog.info(TAG24, "onViewCreated - route: \"$route\"")
        val ENGINE_ID = "smartPowerConsumptionEngineId"


        // The route goes to the engine's own navigation channel, not to the navigationChannel
        // field; with no "originalAnchor" argument it falls back to "/native/power_consumption".
        FlutterEngineCache
            .getInstance()
            .get(ENGINE_ID)
            ?.also { engine ->
                engine.navigationChannel?.pushRoute(originalAnchor ?: "/native/power_consumption")
            }

        // Aggiunge FlutterFragment al container usando ChildFragmentManager
        if (childFragmentManager.findFragmentById(R.id.flutter_container) == null) {
            // The null check stops a second FlutterFragment from being added when the view is
            // recreated while the child manager still holds the first. Deep links and back presses
            // are left to the host.
            val flutterFragment = FlutterFragment
                .CachedEngineFragmentBuilder(FlutterFragment::class.java, ENGINE_ID)
                .handleDeeplinking(false)
                .shouldAutomaticallyHandleOnBackPressed(false)
                .renderMode(RenderMode.texture)
                .build<FlutterFragment>()

            childFragmentManager
                .beginTransaction()
                .replace(R.id.flutter_container, flutterFragment)
                .commit()
        }
    }

    override fun onHidden() {
        MyVFLog.debug(TAG24, "doActionOnCloseOverlay")
        super.onHidden()
    }
}

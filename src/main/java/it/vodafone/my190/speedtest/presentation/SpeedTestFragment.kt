/*
 * Hosts the Flutter speed test in a FlutterFragment bound to the engine cached under
 * FlutterEngineIds.SPEEDTEST. newInstance stores the msisdn in arguments. onViewCreated pushes the
 * "speedtest" route, passes the msisdn to NetperformPlugin and then attaches the FlutterFragment
 * once. When the screen is hidden it looks the plugin up again in the same engine to cancel and
 * close the test.
 */
package it.vodafone.my190.speedtest.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.base.BaseFragment
import it.vodafone.netperform_plugin.NetperformPlugin

class SpeedTestFragment : BaseFragment() {

    companion object {
        private val TAG = SpeedTestFragment::class.simpleName

        @JvmStatic
        fun newInstance(msisdn: String): SpeedTestFragment =
            SpeedTestFragment().apply {
                arguments = Bundle().apply {
                    putString("msisdn", msisdn)
                }
            }
    }

    override fun getTrackingCategory(): String = "Copertura"

    override fun getTrackingAction(): String = "Assistenza e supporto:Copertura:SpeedTest"

    override fun getTitle(): String = stringProvider.getString(R.string.netperform_speed_checker)

    override fun getLayoutId(): Int = R.layout.fragment_speed_test

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which is still forwarded to
        // updateNetworkInfo.
        val msisdn = arguments?.getString("msisdn", "") ?: ""
        // Nothing in this block runs when no engine is cached under the id, but the
        // FlutterFragment below is still built.
        FlutterEngineCache.getInstance().get(FlutterEngineIds.SPEEDTEST)?.apply {
            navigationChannel.pushRoute(
                "speedtest",
            )
            plugins.get(NetperformPlugin::class.java)
                ?.let { (it as? NetperformPlugin)?.updateNetworkInfo(msisdn) }
        }
        // Skips adding a second FlutterFragment when the child from an earlier view is still
        // attached.
        if (childFragmentManager.findFragmentById(R.id.flutter_container) == null) {
            val flutterFragment =
                FlutterFragment.withCachedEngine(FlutterEngineIds.SPEEDTEST).build<FlutterFragment>()
            childFragmentManager.beginTransaction()
                .replace(R.id.flutter_container, flutterFragment)
                .commit()
        }
    }

    override fun onHidden() {
        MyVFLog.debug(TAG, "doActionOnCloseOverlay")
        // Cancel is called before close, and both are skipped if the engine or the plugin cannot
        // be found.
        val np = findNetperformPlugin()
        np?.speedTestCancel()
        np?.speedTestClose()
        super.onHidden()
    }

    private fun findNetperformPlugin(): NetperformPlugin? {
        val engine =
            FlutterEngineCache.getInstance().get(FlutterEngineIds.SPEEDTEST)
        return engine?.plugins?.get(NetperformPlugin::class.java) as? NetperformPlugin
    }
}

/*
 * Sets up a single named Tealium instance at construction and sends analytics to it. The init
 * block builds a PROD configuration from remote-config account and profile names, creates the
 * instance with four remote commands, then subscribes to AnalyticsManager. Screen and event
 * callbacks from that listener flow into trackView and trackEvent. Every later call looks the
 * instance up by the name "vodafone_tracking", so they do nothing while no instance exists under
 * that name.
 */
package it.vodafone.my190.tealium

import android.app.Application

import com.tealium.adidentifier.AdIdentifier
import com.tealium.collectdispatcher.Collect
import com.tealium.core.Dispatchers
import com.tealium.core.Environment
import com.tealium.core.LogLevel
import com.tealium.core.Modules
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import com.tealium.lifecycle.Lifecycle
import com.tealium.remotecommanddispatcher.RemoteCommands
import com.tealium.remotecommanddispatcher.remoteCommands
import com.tealium.tagmanagementdispatcher.TagManagement
import com.lorrania.foundation.analytics.AnalyticsListener
import com.lorrania.foundation.analytics.AnalyticsManager

import it.vodafone.common.MyVFLog
import it.vodafone.my190.mobileservices.remoteconfig.getTealiumAccountName
import it.vodafone.my190.mobileservices.remoteconfig.getTealiumProfileName
import it.vodafone.my190.tealium.remotecommand.AdobeRemoteCommand
import it.vodafone.my190.tealium.remotecommand.DataSetUpRemoteCommand
import it.vodafone.my190.tealium.remotecommand.SMAPIRemoteCommand
import it.vodafone.my190.tealium.remotecommand.SurveyDataRemoteCommand

import java.util.HashMap

import javax.inject.Singleton

@Singleton
class TealiumHelper constructor(
    application: Application,
    smapiRemoteCommand: SMAPIRemoteCommand,
    private val adobeRemoteCommand: AdobeRemoteCommand,
    dataSetUpRemoteCommandFactory: DataSetUpRemoteCommand.Factory,
    surveyDataRemoteCommandFactory: SurveyDataRemoteCommand
) {
    init {
        MyVFLog.info(tag, "Initialization")
        val tealiumAccountName = getTealiumAccountName()
        val tealiumProfileName = getTealiumProfileName()
        // Only the ad identifier and lifecycle modules are enabled, next to the three dispatchers
        // listed below.
        val modules = mutableSetOf(
            Modules.AdIdentifier,
            Modules.Lifecycle
        )
        val tealiumConfig = TealiumConfig(
            application, tealiumAccountName, tealiumProfileName,
            environment = Environment.PROD, dispatchers = mutableSetOf(
                Dispatchers.RemoteCommands,
                Dispatchers.Collect,
                Dispatchers.TagManagement
            ), modules = modules
        )
        // Tealium's own logging is turned off; this class logs through MyVFLog.
        tealiumConfig.logLevel = LogLevel.SILENT
        // This name must match the one in getTealium, since no reference to the created instance
        // is kept.
        Tealium.create(
            "vodafone_tracking", tealiumConfig
        ) {
            // Register the remote commands on the freshly created instance
            remoteCommands?.add(smapiRemoteCommand)
            // Registered as is; unlike dataSetUpRemoteCommandFactory, nothing is created from it.
            remoteCommands?.add(surveyDataRemoteCommandFactory)
            remoteCommands?.add(adobeRemoteCommand)
            // Hands this helper to the data setup command so it can call back into it, for example
            // through addPersistentData.
            remoteCommands?.add(
                dataSetUpRemoteCommandFactory.create(
                    this@TealiumHelper
                )
            )
        }
        // Called after Tealium.create, so listener callbacks are routed to the instance named
        // above.
        registerAnalyticsListener()
    }

    /**
     * Each entry is written with putString and no expiry argument; apart from the log level,
     * addVolatileData below handles entries the same way.
     */
    fun addPersistentData(map: HashMap<String, String>) {
        MyVFLog.info(tag, "addPersistentDataString() called with: map = $map")
        val tealium = getTealium()
        // When no instance exists under the name, the map is dropped without an error.
        tealium?.dataLayer?.run {
            for ((key, value) in map) {
                this.putString(key, value)
            }
        }
    }

    fun addVolatileData(map: HashMap<String, String>) {
        MyVFLog.debug(tag, "addVolatileDataString() called with: map = $map")
        val tealium = getTealium()
        tealium?.dataLayer?.run {
            for ((key, value) in map) {
                this.putString(key, value)
            }
        }
    }

    private fun getTealium(): Tealium? {
        return Tealium.get("vodafone_tracking")
    }

    private fun registerAnalyticsListener(){
        // The casts below are unchecked, so a map with non-String keys is passed on as is, and any
        // failure shows up later where a key is read as a String.
        val analyticsListener = (object : AnalyticsListener {
            @Suppress("UNCHECKED_CAST")
            override fun onEventTracked(eventTitle: String, data: Map<*, *>?) {
                MyVFLog.debug(tag,"AnalyticsListener - trackEvent() called with: eventTitle = $eventTitle, data = $data")
                trackEvent(eventTitle, data as Map<String, Any?>?)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onScreenTracked(screenTitle: String, data: Map<*, *>?) {
                MyVFLog.debug(tag,"AnalyticsListener - trackView() called with: screenTitle = $screenTitle, data = $data")
                trackView(screenTitle, data as Map<String, Any?>?)
            }
        })

        AnalyticsManager.addListener(analyticsListener)
    }

    /**
     * Delegates to the Adobe remote command; the result may be null.
     */
    fun getAdobeVisitorId(): String? {
        return adobeRemoteCommand.getAdobeMid()
    }

    /**
     * A null eventName tracks nothing; a null data map is passed to TealiumEvent unchanged.
     */
    fun trackEvent(eventName: String?, data: Map<String, Any?>?) {
        eventName?.run {
            getTealium()?.track(
                TealiumEvent(
                    eventName,
                    data
                )
            )
        }
    }

    /**
     * Same null handling as trackEvent, but sends a view instead of an event.
     */
    fun trackView(viewName: String?, data: Map<String, Any?>?) {
        viewName?.run {
            getTealium()?.track(
                TealiumView(
                    viewName,
                    data
                )
            )
        }
    }

    companion object {
        /**
         * simpleName is nullable in Kotlin, so the tag and getTag are typed String?.
         */
        private val tag = TealiumHelper::class.simpleName
        fun getTag(): String? {
            return tag
        }
    }
}

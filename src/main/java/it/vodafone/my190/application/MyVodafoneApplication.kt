/*
 * Application class that starts app-wide services in a fixed order and gives static access to the
 * application, its context and the app fonts. The companion's instance is set in the constructor,
 * so static callers work before onCreate. onCreate opens the database, starts mobile services and
 * sets up logging from remote values before super.onCreate. It uses the Hilt-injected
 * tealiumTracker and zeroRatingManager only after that call, because Hilt injects them there.
 * WorkManager gets its worker factory from the singleton component through AppEntryPoint.
 */
package it.vodafone.my190.application

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.work.Configuration
import co.ralbevio.mobile.push.sdk.api.MceSdk
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry
import co.ralbevio.mobile.push.sdk.location.LocationManager
import com.lorrania.foundation.localization.VFGContentManager
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import it.vodafone.common.MyVFLog
import it.vodafone.common.SimpleActivityLifecycleCallbacks
import it.vodafone.my190.DownloadCompleteReceiver
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.features.getRemoteConfigDouble
import it.vodafone.my190.features.getRemoteConfigString
import it.vodafone.my190.features.isLogcatEnabled
import it.vodafone.my190.features.isZeroRatingEnabled
import it.vodafone.my190.mobileservices.MobileServicesManager
import it.vodafone.my190.mobileservices.remoteconfig.getIbmConfiguration
import it.vodafone.my190.model.net.configuration.toIbmConfiguration
import it.vodafone.my190.pushnotification.pushibm.view.MyCustomInboxAction
import it.vodafone.my190.storage.MyVodafoneDao
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.zerorating.ZeroRatingManager
import javax.inject.Inject

@HiltAndroidApp
class MyVodafoneApplication : Hilt_MyVodafoneApplication(), Configuration.Provider {

    companion object {
        private val logTag = MyVodafoneApplication::class.java.simpleName

        /**
         * Reading this before the constructor has run throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: MyVodafoneApplication

        @JvmStatic
        fun getLogTag(): String {
            return logTag
        }

        /**
         * The running application; set when it is constructed, before any provider or
         * initializer runs.
         */
        @JvmStatic
        fun getInstance(): MyVodafoneApplication = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        /**
         * Each call loads the font through ResourcesCompat; nothing is cached here.
         */
        @JvmStatic
        fun regularTypeface(): Typeface? = ResourcesCompat.getFont(instance, R.font.vodafone_rg)

        @JvmStatic
        fun boldTypeface(): Typeface? = ResourcesCompat.getFont(instance, R.font.vodafone_rg_bd)

        /**
         * This and getAppTypeface both return the regular font.
         */
        @JvmStatic
        fun getDefaultTypeface(): Typeface? = regularTypeface()

        @JvmStatic
        fun getAppTypeface(): Typeface? = regularTypeface()
    }

    init {
        instance = this
    }

    /**
     * Class name of the activity last resumed (AnalyticsTracker checks it for the outgoing call screen).
     */
    var currentActivityName: String? = null
        /**
         * Only the resume callback below writes it. It is never cleared on pause, so it keeps the
         * last resumed activity even while the app is in the background.
         */
        private set

    @Inject
    lateinit var tealiumTracker: TealiumTracker

    @Inject
    lateinit var zeroRatingManager: ZeroRatingManager

    /**
     * This is set while the object is built. Workers are then built by the Hilt factory, so they
     * get their dependencies injected.
     */
    override val workManagerConfiguration: Configuration = Configuration.Builder()
        .setWorkerFactory(EntryPoints.get(this, AppEntryPoint::class.java).workerFactory())
        .build()

    /**
     * Three independent steps run in turn. A failure in the notification setup is logged as a
     * warning and does not stop the geofencing or channel steps.
     */
    private fun initMceSdk() {
        try {
            MceNotificationActionRegistry.registerNotificationAction(
                this,
                "openInboxMessage",
                MyCustomInboxAction()
            )
            MceSdk.getNotificationsClient().notificationsPreference
                .setIcon(applicationContext, R.drawable.notification_icon)
            MceSdk.getNotificationsClient().notificationsPreference
                .setSoundEnabled(applicationContext, true)
        } catch (e: Exception) {
            MyVFLog.w(logTag, e.message, e)
        }

        // Location support is turned on only when a registration client exists and the converted
        // IBM configuration has geofenceEnabled. Errors during the conversion are logged at debug
        // level.
        if (MceSdk.getRegistrationClient() != null) {
            try {
                if (getIbmConfiguration().toIbmConfiguration().geofenceEnabled) {
                    LocationManager.enableLocationSupport(this)
                }
            } catch (e: Exception) {
                MyVFLog.d(logTag, e.message, e)
            }

        }
        // Notification channels exist only from API 26, which matches the @RequiresApi on
        // createNotificationChannel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(applicationContext)
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(context: Context) {
        // If the service is null, no channel is created, but the channel id is still given to the
        // SDK at the end.
        val notificationManager: NotificationManager? =
            context.getSystemService(NotificationManager::class.java)
        notificationManager?.let {
            // The channel is created only when missing, so later calls leave the channel's
            // existing settings in place.
            if (it.getNotificationChannel("My Vodafone") == null) {
                // Create the NotificationChannel
                val name: CharSequence = context.getString(R.string.channel_name)
                val description: String = context.getString(R.string.channel_description)
                val importance: Int = NotificationManager.IMPORTANCE_HIGH
                // This id must be the same string that is passed to setNotificationChannelId
                // below.
                val channel = NotificationChannel("My Vodafone", name, importance)
                channel.setDescription(description)

                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                it.createNotificationChannel(channel)
            }
        }
        //IBM SPECIFIC SETUP
        MceSdk.getNotificationsClient().notificationsPreference
            .setNotificationChannelId(context, "My Vodafone")
    }

    /**
     * The order matters. The database, mobile services and logger come before super.onCreate.
     * Everything that uses injected fields, ending with tealiumTracker.initDeviceData, comes after
     * it.
     */
    override fun onCreate() {

        // Init DB
        MyVodafoneDao.init(this)
        // The DAO must be initialised with the application before getInstance can be opened.
        MyVodafoneDao.getInstance().open()

        // Init mobile services
        MobileServicesManager.initialize(this)

        // Init logger
        val loggingLevel = when (getRemoteConfigString()) {
            "VERBOSE" -> Log.VERBOSE
            "DEBUG" -> Log.DEBUG
            "INFO" -> Log.INFO
            "WARN" -> Log.WARN
            "ERROR" -> Log.ERROR
            else -> Log.INFO
        }
        // The level mapping above is exact and case-sensitive: "debug" or a null string gives
        // INFO. The logger is set up before super.onCreate so that later steps can log.
        val isActiveLogcat = isLogcatEnabled()
        MyVFLog.initialize(
            loggingLevel,
            isActiveLogcat,
            getRemoteConfigDouble().toFloat()
        )

        // Init Application
        super.onCreate()
        // Registered after super.onCreate, so currentActivityName stays null until the first
        // activity resumes.
        registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                // Stores the fully qualified class name, not the simple name.
                currentActivityName = activity.javaClass.name
            }
        })

        // Init ZeroRating
        if (isZeroRatingEnabled()) {
            // zeroRatingManager is injected in super.onCreate, so this call must stay after it.
            zeroRatingManager.register()
        }

        // Init localized content
        VFGContentManager.setApplication(this)

        // Init Default Night Mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Init IBM Marketing Cloud
        initMceSdk()

        // Set up Anchor URI Manager
        AnchorURIManager.registerUris()

        // Downloads started by the hybrid pages report their end to the UI
        ContextCompat.registerReceiver(this, DownloadCompleteReceiver(this), IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)

        // Init Tealium
        tealiumTracker.initDeviceData()
    }
}

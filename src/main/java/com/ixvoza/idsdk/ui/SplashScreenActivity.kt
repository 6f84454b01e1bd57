/*
 * Shows a splash layout while the SDK initializes, and reports the outcome to the ISdkResult
 * callback registered under Const.initAction in the shared Const.requestMap. onCreate loads
 * preferences, creates the keystore keys and then calls callInit. callInit runs performInit with a
 * callback that records success, forwards the result and closes the screen. performInit either
 * wipes stored state on a rooted device or starts SetUpWorker behind a Lock. The screen also
 * closes on an InitCompleteEvent received while started, and a back press cancels pending requests
 * and reports cancellation.
 */
package com.ixvoza.idsdk.ui

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.ErrorMessage
import com.ixvoza.idsdk.id.constants.Keys
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.eventbus.InitCompleteEvent
import com.ixvoza.idsdk.id.exceptions.AesException
import com.ixvoza.idsdk.id.exceptions.RsaException
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.setupsdk.SetUpWorker
import com.ixvoza.idsdk.id.storage.AndroidKeyStore
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.InitSemaphore
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.RootChecker
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection

import java.security.KeyStoreException
import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SplashScreenActivity : AppCompatActivity() {
    private var sdkResult: ISdkResult? = null
    private lateinit var logger: Printer
    private lateinit var appPreference: AppSharedPreference
    /**
     * Filled in onCreate before initKeyStore, which writes it as the market, so that order must be
     * kept or the lateinit access throws.
     */
    private lateinit var environment: String

    @Synchronized
    private fun callInit() {
        logger.debug("calling init....")
        performInit { result ->
            if (result?.code == HttpURLConnection.HTTP_OK) {
                logger.debug("init result.getMessage() : " + result?.message)
                appPreference.setStatusFlag(true)
                sdkResult?.onResult(result)
            } else {
                logger.debug("init Error result.getMessage() : " + result?.message)
                sdkResult?.onResult(result)
            }
            // Runs after every callback invocation, whether it reports success, a root error or
            // init in progress.
            finish()
        }
    }

    private fun initKeyStore() {
        logger.debug("Calling SDK Init Keys")
        logger.debug("appPref.getBasicInit() status : :" + appPreference.getBasicInit())
        try {
            // If the RSA key fails, the AES key, the market and the basic-init flag are not
            // written either. Both failures are only logged, and onCreate still goes on to
            // callInit.
            AndroidKeyStore.createRsaKey(Keys.clientSetupKey)
            AndroidKeyStore.createAesKey(Keys.defaultSymmetricKey, false)
            appPreference.setMarket(environment)
            appPreference.setBasicInit(Prefs.basicInitDoneKey)
        } catch (e: RsaException) {
            logger.error("Error while generating keystore keys" + e)
        } catch (e: AesException) {
            logger.error("Error while generating keystore keys" + e)
        }
    }


    /**
     * Sets the shared back-press flag and cancels pending Retrofit calls. It then reports a
     * cancelled result with empty data and url, but only if a callback was found in onCreate.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        logger.debug("onBackPressed()")
        Const.IS_BACK_PRESS = true
        RetrofitAppClient.cancelRequests()
        if (sdkResult != null) {
            val result = Result()
            result.message = ErrorMessage.cancelledMessage
            result.code = ErrorCode.CANCELLED_CODE
            result.data = ""
            result.url = ""
            sdkResult?.onResult(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // Portrait is forced on every API level except Android 8.0 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        logger = Printer.create(this)

        appPreference = AppSharedPreference.getInstance(this)

        //Singleton for request code i.e sdk result
        sdkResult = if (Const.requestMap != null) {
            Const.requestMap!![Const.initAction]
        } else {
            Const.requestMap = ConcurrentHashMap()
            Const.requestMap!![Const.initAction]
        }

        val netAvailable: Boolean = Utility.isNetworkConnected(this)
        // The network check is only logged, and initialization goes ahead without a connection.
        if (!netAvailable) {
            logger.debug("No internet connection!")
        }
        logger.debug("SDK getInstance started for the very first time")
        logger.debug("Environment Selected :" + appPreference.getEnvUrl())
        // A null transaction id becomes the empty string.
        environment = appPreference.getTrxId().orEmpty()
        val retrofit = RetrofitAppClient.getRetrofitClient(this)
        // Throws NullPointerException if getRetrofitClient returns null, before any key creation
        // or init.
        val service = retrofit!!.create(
            IApiService::class.java
        )
        initKeyStore()
        callInit()
    }

    @Subscribe
    fun onReceiveEvent(initCompleteEvent: InitCompleteEvent) {
        logger.debug("SplashScreen onReceiveEvent: " + initCompleteEvent.message)
        this.finish()
    }

    override fun onStart() {
        super.onStart()
        logger.debug("onStart")
        // Registration is paired with unregistration in onStop, so init-complete events only close
        // the screen while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        logger.debug("onStop")
        EventBus.getDefault().unregister(this)
    }

    @Synchronized
    fun performInit(sdkResult: ISdkResult?) {
        logger.debug("*****************Init api called***********************")
        Const.sdkResult = sdkResult

        //Check for Rooted device
        logger.debug("isRooted(context) ? : " + RootChecker.isRooted(this))
        if (RootChecker.isRooted(this)) {
            logger.info("Device is rooted, sdk wont work on rooted device")
            // On a rooted device, stored data is cleared, biometrics are marked disabled and not
            // onboarded, and the status flag is reset. A keystore wipe failure is logged and the
            // rooted error is still reported.
            appPreference.clearForSource("")
            appPreference.putValue(Prefs.biometricDisabledKey, true)
            appPreference.putValue(Prefs.biometricOnboardedKey, false)
            appPreference.setStatusFlag(false)
            Const.isRootCheckDone = false
            Const.isDeepLink = false
            //Clearing keystore on a rooted device
            try {
                AndroidKeyStore.clearKeyStore()
            } catch (e: KeyStoreException) {
                logger.error("Exception KeyStoreException " + Log.getStackTraceString(e))
            }
            val result = Result()
            result.code = ErrorCode.DEVICE_ROOTED_CODE
            result.message = ErrorMessage.deviceRootedMessage
            sdkResult?.onResult(result)
        } else {
            logger.debug("is sdk & device reset called ? :" + appPreference.isResetSdkSuccess())
            logger.debug("perform setup...")
            // The lock is set only after initialize() returns, and a second call made while it is
            // set gets INIT_IN_PROGRESS_CODE instead of another setup run.
            if (!Lock.isBlockedFor(this)) {
                logger.debug("inside loop init...")
                val market = appPreference.getEnvironment()
                SetUpWorker(this, market).initialize()
                Lock.block(this)
            } else {
                //Set up is already running, report that init is in progress
                logger.debug("outside loop init...")
                logger.info("Initialization in progress...")
                // Releases one permit on the shared semaphore obtained with 1; the !! throws if no
                // instance is returned.
                InitSemaphore.getOrCreateInstance(1)!!.release()
                val result = Result()
                result.code = ErrorCode.INIT_IN_PROGRESS_CODE
                result.message = "IdSdkInProgressException: Initialize call already in progress."
                sdkResult?.onResult(result)
            }
        }
    }
}

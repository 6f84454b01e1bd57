/*
 * Fetches the SDK configuration from the server, decrypts it, and stores the PIN and analytics
 * settings in shared preferences. initialize() must run first, because it reads the client id and
 * builds the API service that fetchSdkConfig uses. The request sends the stored ETag. A 200
 * response saves the new ETag and the encrypted payload before parsing them. A 304 or a network
 * failure falls back to the cached payload, or to built-in static JSON when nothing is cached; a
 * non-200 response with a body, or a response with no body, goes straight to the static JSON. An
 * exception thrown in the 200 branch itself posts a setupFailed event and reports a server error
 * through the init callback.
 */
package com.ixvoza.idsdk.id.setupsdk

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.eventbus.InitCompleteEvent
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.network.resbody.JwtResponse
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.storage.ServerKeys
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.ui.pin.AnalyticsConfig
import com.ixvoza.idsdk.ui.pin.PinConfig
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SdkConfigWorker(private val context: Context) {

    private val printer: Printer = Printer.getInstance(context)

    /**
     * The preferences singleton is nullable. initialize and the parse methods dereference it with
     * !!, while reads made during the fetch use ?. and simply see null.
     */
    private val preferences: AppSharedPreference? = AppSharedPreference.getInstance(context)

    // API service created from the Retrofit client
    private var apiService: IApiService? = null

    // Initialize Gson instance
    private val gson = Gson()

    // Result callback registered for the init action
    private val sdkResult: ISdkResult? = Const.requestMap!![Const.initAction] as ISdkResult?

    private val result = Result()

    // Client id sent with the config request
    private var clientId: String? = null

    /**
     * Sets clientId and apiService, both of which fetchSdkConfig reads, so nothing else may run
     * first. The request runs through enqueue, so this method returns before any config is stored.
     */
    fun initialize() {
        // Client id from shared preferences
        clientId = preferences!!.getAppClientId()
        val retrofit = RetrofitAppClient.getRetrofitClient(context)
        apiService = retrofit!!.create(IApiService::class.java)
        fetchSdkConfig()
    }

    private fun fetchSdkConfig() {
        val auth = Utility.generateAuthHeaderFallback(context)
        
        // Get stored ETag for Conditional GET
        val etag = preferences?.getETag()
        // The ETag goes to getConfig so that an unchanged config can be answered with a 304
        // instead of a full payload.
        printer.info("Fetching SdkConfig with ETag: $etag")
        
        apiService!!.getConfig(clientId, auth, etag).enqueue(object : Callback<JwtResponse> {
            // With no HTTP response at all, the last stored encrypted payload is preferred. The
            // static defaults are used only when nothing has been cached yet.
            override fun onFailure(call: Call<JwtResponse>, t: Throwable) {
                printer.error("SdkConfig API Failure: $call")
                printer.error(t.message)
                
                // Try to use stored config as fallback
                val storedConfig = preferences?.getSdkConfigResponse()
                if (!storedConfig.isNullOrEmpty()) {
                    printer.debug("Using cached SdkConfig response due to API failure")
                    parseConfigResponse(storedConfig)
                } else {
                    parseStaticConfig()
                }
            }

            override fun onResponse(call: Call<JwtResponse>, response: Response<JwtResponse>) {
                printer.debug("************** SdkConfig API Call ***************** ")
                printer.debug("SdkConfig Request url: ${response.raw().request.url}")
                printer.debug(
                    "SdkConfig Request Body: ${
                        Utility.requestBodyToString(
                            response.raw().request.body
                        )
                    }"
                )
                printer.debug("SdkConfig Response: $response")
                printer.debug("SdkConfig Response Code: ${response.code()}")
                
                // Handle 304 Not Modified response
                if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    // A 304 carries no new payload, so the one stored by an earlier 200 is parsed.
                    // The return stops the code below from treating the empty body as a missing
                    // response.
                    printer.debug("SdkConfig 304 Not Modified, using cached response")
                    val cachedConfig = preferences?.getSdkConfigResponse()
                    if (!cachedConfig.isNullOrEmpty()) {
                        parseConfigResponse(cachedConfig)
                    } else {
                        printer.warn("No cached SdkConfig response found, using static response")
                        parseStaticConfig()
                    }
                    return
                }

                if (response.body() != null) {
                    printer.debug("SdkConfig response body: ${gson.toJson(response.body())}")
                    // A non-200 status with a body goes straight to the static defaults and never
                    // consults the cache.
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        parseStaticConfig()
                    } else {
                        try {
                            // Get and store new ETag from response headers
                            val newEtag = response.headers().get(Prefs.etagKey)
                            printer.debug("newEtag: $newEtag")
                            // Quotes are stripped before storing, so a header value "abc123" (with
                            // its quotes) is saved as abc123. A missing header passes null.
                            preferences?.setETagValue(newEtag?.replace("\"", ""))
                            printer.debug("newEtag from prefs: ${preferences?.getETag()}")
                            
                            // Store the response data
                            if (!response.body()!!.data.isNullOrEmpty()) {
                                preferences?.setSdkConfigResponse(response.body()!!.data)
                            }
                            
                            this@SdkConfigWorker.parseConfigResponse(
                                response.body()!!.data
                            )
                        } catch (e: Exception) {
                            // Only exceptions raised outside parseConfigResponse arrive here,
                            // since that method catches its own. This path reports setupFailed and
                            // calls the init callback only if one was registered.
                            printer.error("SdkConfig error: ${Log.getStackTraceString(e)}")
                            result.code = ErrorCode.serverError
                            result.message = "SdkConfig error from server"
                            postInitCompleteEvent("setupFailed")

                            sdkResult?.let {
                                printer.debug("SdkConfig error from server, sending callback")
                                it.onResult(result)
                            }
                        }
                    }
                } else {
                    printer.warn("SdkConfig call with empty response body")
                    parseStaticConfig()
                }
            }


        })
    }


    /**
     * Decrypts the JWE payload with the key from ServerKeys. It then reads the pin settings
     * (enabled, pinExpiration, pinRegEx, pinMaxValidationAttempts) and analytics.tealium.enabled,
     * and saves them to preferences as PinConfig and AnalyticsConfig. The PIN config is saved
     * before the analytics part is read, so it can already be stored when the analytics part
     * fails.
     */
    private fun parseConfigResponse(data: String?) {
        printer.debug("processResponse of sdkConfig")
        try {
            val key = ServerKeys(context).getSecretKey()
            val decryptResponse = JwtHelper.decryptJweQuiet(key, data)
            printer.debug("sdkConfig response:  $decryptResponse")
            // A null decrypt result throws here and is handled by the catch like any other parse
            // error, leading to the static defaults.
            val jsonResponseObj = JSONObject(decryptResponse!!)
            printer.debug("jsonResponseObj:  $jsonResponseObj")
            val pinObj = jsonResponseObj.getJSONObject("pin")
            printer.debug("sdkConfig pinObj:  $pinObj")
            // getBoolean, getLong, getString and getInt throw a JSONException when a key is absent
            // or cannot be converted. That is how an incomplete config is sent to the static
            // defaults.
            val pEnabled = pinObj.getBoolean("enabled");
            val pExp = pinObj.getLong("pinExpiration");
            val pRegex = pinObj.getString("pinRegEx");
            val pMax = pinObj.getInt("pinMaxValidationAttempts");
            val pin: PinConfig = PinConfig(enabled = pEnabled, pinExpiration = pExp, pinRegEx = pRegex, pinMaxValidationAttempts = pMax);
            preferences!!.setPinConfig(pin);

            val analyticsObj = jsonResponseObj.getJSONObject("analytics")
            printer.debug("analyticsObj pinObj:  $analyticsObj")
            val tealiumObj = analyticsObj.getJSONObject("tealium")
            val enabled = tealiumObj.getBoolean("enabled");

            val analyticsPin = AnalyticsConfig.Tealium(enabled);
            val analyticsConfig = AnalyticsConfig(analyticsPin);
            preferences.setAnalyticsConfig(analyticsConfig);
            printer.debug("tealium enabled: ${preferences.getAnalyticsConfig().tealium.enabled}")
        } catch (e: Exception) {
            printer.warn("SdkConfig error: $e")
            this.parseStaticConfig()
        }
    }

    /**
     * Applies the built-in defaults: PIN enabled, a six-digit numeric regex, five validation
     * attempts, and Tealium analytics on. The version field in the JSON is not read.
     */
    private fun parseStaticConfig() {
        printer.debug("processStaticResponse of sdkConfig")
        try {
            // The \$ keeps the dollar sign literal in the Kotlin string, so the stored regex ends
            // with an end-of-input anchor: ^[0-9]{6}$ accepts "123456" but not "1234567".
            val staticResponse = "{\n" +
                    "  \"analytics\": {\n" +
                    "    \"tealium\": {\n" +
                    "      \"enabled\": true\n" +
                    "    }\n" +
                    "  },\n" +
                    "  \"pin\": {\n" +
                    "    \"enabled\": true,\n" +
                    "    \"pinExpiration\": 1705646487,\n" +
                    "    \"pinRegEx\": \"^[0-9]{6}\$\",\n" +
                    "    \"pinMaxValidationAttempts\": 5\n" +
                    "  },\n" +
                    "  \"version\": \"0177845f-6f72-402c-a304-7ed2c7914aaf\"\n" +
                    "}"
            val jsonResponseObj = JSONObject(staticResponse)
            printer.debug("jsonResponseObj:  $jsonResponseObj")
            val pinObj = jsonResponseObj.getJSONObject("pin")
            printer.debug("sdkConfig pinObj:  $pinObj")
            val pEnabled = pinObj.getBoolean("enabled");
            val pExp = pinObj.getLong("pinExpiration");
            val pRegex = pinObj.getString("pinRegEx");
            val pMax = pinObj.getInt("pinMaxValidationAttempts");
            val pin: PinConfig = PinConfig(enabled = pEnabled, pinExpiration = pExp, pinRegEx = pRegex, pinMaxValidationAttempts = pMax);
            preferences!!.setPinConfig(pin);

            val analyticsObj = jsonResponseObj.getJSONObject("analytics")
            printer.debug("analyticsObj pinObj:  $analyticsObj")
            val tealiumObj = analyticsObj.getJSONObject("tealium")
            val enabled = tealiumObj.getBoolean("enabled");

            val analyticsPin = AnalyticsConfig.Tealium(enabled);
            val analyticsConfig = AnalyticsConfig(analyticsPin);
            preferences.setAnalyticsConfig(analyticsConfig);
            printer.debug("tealium enabled: ${preferences.getAnalyticsConfig().tealium.enabled}")
        } catch (e: Exception) {
            printer.warn("SdkConfig error: $e")
            val staticResponse = "{\n" +
                    "  \"analytics\": {\n" +
                    "    \"tealium\": {\n" +
                    "      \"enabled\": true\n" +
                    "    }\n" +
                    "  },\n" +
                    "  \"pin\": {\n" +
                    "    \"enabled\": true,\n" +
                    "    \"pinExpiration\": 1705646487,\n" +
                    "    \"pinRegEx\": \"^[0-9]{6}\$\",\n" +
                    "    \"pinMaxValidationAttempts\": 5\n" +
                    "  },\n" +
                    "  \"version\": \"0177845f-6f72-402c-a304-7ed2c7914aaf\"\n" +
                    "}";
            this.parseConfigResponse(staticResponse);
        }
    }

    /**
     * Posts on the default EventBus. In this class the only caller sends "setupFailed".
     */
    private fun postInitCompleteEvent(message: String) {
        EventBus.getDefault().post(InitCompleteEvent(message))
    }

}

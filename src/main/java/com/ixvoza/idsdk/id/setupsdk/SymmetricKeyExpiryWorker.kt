/*
 * Keeps the channel key usable. execute checks the stored expiry and calls refreshKeys only when
 * the key has expired. refreshKeys posts the stored refresh state, decrypts the server's JWE
 * answer with the current channel key, and stores the new key, its expiry and the next refresh
 * state. Every failure, thrown or HTTP, comes back as GENERAL_ERROR in the Result rather than as
 * an exception.
 */
package com.ixvoza.idsdk.id.setupsdk

import android.content.Context
import android.util.Log
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.reqbody.DataRequestBody
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.storage.ServerKeys
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.utils.Printer
import org.json.JSONObject

/**
 * Renews the channel key (channelKey/refresh) with the stored refresh state. execute() does it
 * only when the key has expired, refreshKeys() always. Both block, so they run off the main
 * thread, and answer 200 when a valid key is in place.
 */
class SymmetricKeyExpiryWorker(private val context: Context) {

    private val printer = Printer.getInstance(context)
    private val preferences = AppSharedPreference.getInstance(context)

    fun execute(): Result {
        // The expiry check is local, so no request is made while the key is still valid.
        if (!Utility.isBioSymmKeyExpired(context)) {
            val result = Result()
            result.code = 200
            result.message = "Keys valid"
            return result
        }
        return refreshKeys()
    }

    fun refreshKeys(): Result {
        val result = Result()
        try {
            val body = DataRequestBody()
            body.setData(Utility.generateRefreshKeyBody(context, preferences!!.getRefreshState()))
            val apiService = RetrofitAppClient.getRetrofitClient(context).create(IApiService::class.java)
            val response = apiService.refreshChannelKey(
                preferences.getSdkId(), Utility.generateAuthHeader(context), body
            ).execute()
            val data = response.body()?.data
            // Both a non-2xx code and a body without data end here; nothing is stored, so the old
            // key and refresh state stay in place.
            if (!response.isSuccessful || data == null) {
                printer.warn("Channel key refresh failed: " + response.code())
                result.code = ErrorCode.GENERAL_ERROR
                result.message = "Channel key refresh failed"
                return result
            }
            val serverKeys = ServerKeys(context)
            // The answer is sealed with the channel key that is still stored, so it must be opened
            // before storeKeys replaces that key.
            val json = JwtHelper.decryptJwe(serverKeys.getSecretKey(), data)
            val jsonObject = JSONObject(json!!)
            val keyExpDate = jsonObject.getLong("keyExpDate")
            serverKeys.storeKeys(json, keyExpDate, jsonObject.getString("refreshState"))
            // refreshStateExpDate is optional; when it is absent, the earlier refresh-state expiry
            // is kept.
            if (jsonObject.has("refreshStateExpDate")) {
                preferences.setRefreshStateExpiry(jsonObject.getLong("refreshStateExpDate"))
            }
            printer.debug("Channel key refreshed")
            result.code = 200
            result.message = "Keys refreshed"
        } catch (e: Exception) {
            printer.error("Channel key refresh error: " + Log.getStackTraceString(e))
            result.code = ErrorCode.GENERAL_ERROR
            result.message = e.message
        }
        return result
    }
}

/*
 * Turns a silent push's JSON payload into a service start. The string is parsed with Gson into
 * SilentPushData and its campaign code is pulled out. Only a non-empty code starts
 * SilentPushService, with the code passed in the CampaignCode extra. A null, empty or unparseable
 * payload, or a missing or empty code, ends the flow with at most a logged exception.
 */
package it.vodafone.my190.pushnotification.pushibm.services

import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.gson.Gson
import it.vodafone.common.MyVFLog
import it.vodafone.my190.pushnotification.pushibm.repository.model.SilentPushData

class SilentPushServiceHelper(private val context: Context) {

    companion object {
        private val TAG: String = SilentPushServiceHelper::class.java.simpleName
    }

    fun startFlow(data: String?) {
        data.let { inputData ->
            inputData.takeIf { it?.isNotEmpty() == true }?.let { jsonData ->
                val campaignCode: String? = try {
                    // Parse errors, and a payload without the "sample type" object (getCampaignCode
                    // then throws NullPointerException), are caught and logged so a malformed push
                    // never throws out of this method.
                    Gson().fromJson(jsonData, SilentPushData::class.java)?.campaignCode
                } catch (e: Exception) {
                    MyVFLog.logException(e)
                    null
                }
                // Both null and "" stop here. For example, a payload that parses fine but carries
                // an empty campaign code starts nothing.
                campaignCode.takeIf { it?.isNotEmpty() == true }?.let { campaignCode ->
                    MyVFLog.debug(
                        TAG,
                        "startFlow() called with: context = [" + context + "], data = [" + data + "], CampaignCode = [" + campaignCode + "]"
                    )
                    val intentName =
                        Intent(context, SilentPushService::class.java)
                    intentName.putExtra("CampaignCode", campaignCode)
                    // From API 26 (O), a service started from the background must be launched with
                    // startForegroundService, and that service must then call startForeground
                    // within a short time. Older versions use plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intentName)
                    } else context.startService(intentName)
                }
            }
        }
    }
}

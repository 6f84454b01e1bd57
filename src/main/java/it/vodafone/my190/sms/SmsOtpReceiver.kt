/*
 * Receives the Play services SMS Retriever broadcast. On success it hands the enclosed consent
 * intent to an activity-result launcher, so the user can allow the app to read the message.
 */
package it.vodafone.my190.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import it.vodafone.common.MyVFLog

class SmsOtpReceiver @AssistedInject constructor(
    @Assisted private val onOtpReceived: ActivityResultLauncher<Intent>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            // Without extras the status counts as TIMEOUT; only SUCCESS is acted on, and timeouts
            // and other statuses are dropped.
            when (intent.extras?.getInt(SmsRetriever.EXTRA_STATUS) ?: CommonStatusCodes.TIMEOUT) {
                CommonStatusCodes.SUCCESS -> {
                    intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT).also {
                        // A missing consent intent, or a launcher that cannot launch, throws here,
                        // and the exception is logged instead of leaving onReceive.
                        try {
                            onOtpReceived.launch(it!!)
                        } catch (e: Exception) {
                            MyVFLog.logException(e)
                        }
                    }
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(onOtpReceive: ActivityResultLauncher<Intent>): SmsOtpReceiver
    }
}

/*
 * Runs the SMS User Consent flow for fragments of one class or its subclasses. When such a
 * fragment attaches, a result launcher and an SmsOtpReceiver are created for it. On resume the
 * consent request starts and the receiver is registered; on pause the receiver is unregistered.
 * The receiver opens the consent screen through the launcher, and handleResult takes an
 * otpLength-digit code from the approved message and passes it to callback.
 */
package it.vodafone.my190.sms

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.auth.api.phone.SmsRetriever

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import it.vodafone.common.MyVFLog

import java.util.regex.Pattern

class SmsOtpFragmentLifecycleCallbacks @AssistedInject constructor(
    @Assisted private val fragment: Class<*>,
    @Assisted private val otpLength: Int,
    @Assisted private val callback: (String) -> Unit,
    private val receiverFactory: SmsOtpReceiver.Factory
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Holds the receiver of the most recently attached matching fragment; while it is null,
     * register and unregister do nothing.
     */
    private var receiver: SmsOtpReceiver? = null

    /**
     * registerForActivityResult must be called before the fragment is started, and attach time
     * meets that.
     */
    private fun createReceiver(fragment: Fragment): SmsOtpReceiver {
        val launcher = fragment.registerForActivityResult(
            // Define a contract for starting an Intent and retrieving a result of [ActivityResult].
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleResult(result) }

        return receiverFactory.create(launcher)
    }

    /**
     * A declined consent comes back with a result code other than RESULT_OK, so nothing is passed
     * on.
     */
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.also { intent ->
                intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.also { message ->
                    MyVFLog.debug(TAG, "Received SMS OTP")
                    // With otpLength 6 the first run of exactly six digits is taken, so a longer
                    // run before it (a phone number) is skipped. Without one, the first six digits
                    // of the first long enough run are taken: "code 1234567" gives "123456". With
                    // no match the callback is not called.
                    val matcher = Pattern.compile("(?<!\\d)\\d{$otpLength}(?!\\d)").matcher(message).takeIf { it.find() }
                        ?: Pattern.compile("\\d{$otpLength}").matcher(message).takeIf { it.find() }
                    if (matcher != null) {
                        callback(matcher.group())
                    }
                }
            }
        }
    }

    private fun registerReceiver(context: Context) {
        receiver?.also {
            // A null sender lets an SMS from any number trigger the consent prompt.
            SmsRetriever.getClient(context).startSmsUserConsent(null)

            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // From Android 13 a receiver registered at runtime must say whether it is exported. It
            // is exported because the broadcast comes from Play services in another process, and
            // SEND_PERMISSION limits senders to holders of that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    it,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(it, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            }
        }
    }

    private fun unregisterReceiver(context: Context) {
        receiver?.also { context.unregisterReceiver(it) }
    }

    override fun onFragmentAttached(
        fm: FragmentManager,
        f: Fragment,
        context: Context
    ) {
        // isAssignableFrom matches the configured class and any subclass of it.
        if (fragment.isAssignableFrom(f::class.java)) receiver = createReceiver(f)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        // Pause and resume pair the unregister and register calls, so the receiver is registered
        // only while the fragment is resumed.
        if (fragment.isAssignableFrom(f::class.java)) f.context?.also { unregisterReceiver(it) }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        if (fragment.isAssignableFrom(f::class.java)) f.context?.also { registerReceiver(it) }
    }

    companion object {
        private const val TAG = "SmsOtpFragmentLifecycleCallbacks"
    }

    @AssistedFactory
    interface Factory {
        fun create(
            fragment: Class<*>,
            otpLength: Int,
            callback: (String) -> Unit,
        ): SmsOtpFragmentLifecycleCallbacks
    }
}

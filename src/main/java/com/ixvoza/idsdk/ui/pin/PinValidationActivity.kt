/*
 * Shows a six-digit PIN keypad whose text and images come from a PinValidationConfig in the
 * launching intent, falling back to a default config for blank strings or zero resource ids. Each
 * digit press appends to enteredPin and repaints the circle views, and the sixth digit schedules
 * verifyPin 300 ms later on the main looper. A wrong PIN increments failedAttempts, which survives
 * recreation through the saved-instance bundle. At maxAttempts the activity passes authConfig and
 * pinLockedConfig to PinLockedActivity and finishes. A biometric prompt is built in onCreate but
 * shown only when the face button is tapped, and its callbacks only log.
 */
package com.ixvoza.idsdk.ui.pin

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.ui.pin.config.PinLockedConfig
import com.ixvoza.idsdk.ui.pin.config.PinValidationConfig
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer
import java.util.concurrent.Executor

class PinValidationActivity : AppCompatActivity() {

    private val defaultConfig = PinValidationConfig()
    private val enteredPin = StringBuilder()
    /**
     * Restored from the "failedAttempts" key in onCreate and written back in onSaveInstanceState,
     * so recreating the activity does not reset the count toward maxAttempts.
     */
    private var failedAttempts = 0
    private val maxAttempts = 3
    /**
     * verifyPin compares the whole entered string to this value with ==, so only an exact
     * six-character match counts as correct.
     */
    private val correctPin = "123456"
    private var savedValue: String = ""
    private var authConfig: AuthConfig? = null
    private var pinLockedConfig: PinLockedConfig? = null
    /**
     * List position maps entry length to filled circles: with three digits entered, indices 0 to 2
     * get the filled drawable and 3 to 5 the empty one.
     */
    private var pinCircles: List<View> = emptyList() // Store references to the 6 circles
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    var printer: Printer? = null
    /**
     * Lazy, so the lookup runs on first access, which happens after setContentView in onCreate;
     * touching it before then would find no view and the !! would throw.
     */
    val pinIncorrectLayout: View by lazy{
        findViewById<View>(R.id.pinIncorrectLayout)!!// layout root or container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_validation)
        // savedInstanceState is null on a first launch, which starts the count at zero.
        failedAttempts = savedInstanceState?.getInt("failedAttempts") ?: 0

        printer = Printer.getInstance(this)
        // The intent must carry extras holding all three serialized configs; a missing one makes
        // the !! or the cast throw, and the activity fails in onCreate.
        val bundle = intent.extras!!
        authConfig = bundle.getSerializable("authConfig") as AuthConfig
        val pinValidationConfig = bundle.getSerializable("pinValidationConfig") as PinValidationConfig
        pinLockedConfig = bundle.getSerializable("pinLockedConfig") as PinLockedConfig
        val username = pinValidationConfig.usernameText
        val loginText = pinValidationConfig.loginCredText
        val image = pinValidationConfig.tobiImageResId

        printer?.info("username: $username")
        printer?.info("loginText: $loginText")
        printer?.info("image: $image")

        pinIncorrectLayout.visibility = View.GONE // initially hidden

        val sharedPreference = AppSharedPreference.getInstance(this)!!
        savedValue = sharedPreference.getSavedValue()
        val titleTextView = findViewById<TextView>(R.id.titleTextView)!!
        val subTitleTextView = findViewById<TextView>(R.id.subTitleTextView)!!
        val usernameTextView = findViewById<TextView>(R.id.usernameTextView)!!
        val forgotPinTextView = findViewById<TextView>(R.id.forgotPinTextView)!!
        val loginCredTextView = findViewById<TextView>(R.id.loginCredTextView)!!
        val tobiImageView = findViewById<ImageView>(R.id.tobiImageView)!!
        val headerLayout = findViewById<View>(R.id.headerView)!!
        val pinIncorrect = findViewById<TextView>(R.id.pinIncorrectTv)!!
        val pinIncorrectImage = findViewById<View>(R.id.pinIncorrectImageView)!!


        // Each label uses the caller's text unless it is null or empty, in which case the default
        // config's text is shown.
        titleTextView.text = pinValidationConfig.headerText.takeIf { !it.isNullOrEmpty() } ?: defaultConfig.headerText
        subTitleTextView.text = pinValidationConfig.subTitleText.takeIf { !it.isNullOrEmpty() } ?: defaultConfig.subTitleText
        usernameTextView.text = pinValidationConfig.usernameText.takeIf { !it.isNullOrEmpty() } ?: defaultConfig.usernameText
        forgotPinTextView.text = pinValidationConfig.forgotPinText.takeIf { !it.isNullOrEmpty() } ?: defaultConfig.forgotPinText
        loginCredTextView.text = pinValidationConfig.loginCredText.takeIf { !it.isNullOrEmpty() } ?: defaultConfig.loginCredText
        pinIncorrect.text = pinValidationConfig.incorrectPinText.takeIf { !it.isNullOrEmpty() }?: defaultConfig.incorrectPinText

        // Underline the forgot pin and login links
        forgotPinTextView.paintFlags = forgotPinTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        loginCredTextView.paintFlags = loginCredTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // A resource id of 0 means no image was supplied, so the default config's drawable is used
        // instead.
        if (pinValidationConfig.tobiImageResId==0) {
            tobiImageView.setImageResource(defaultConfig.tobiImageResId)
        }else{
            tobiImageView.setImageResource(pinValidationConfig.tobiImageResId)
        }
        if (pinValidationConfig.headerImageResId==0) {
            headerLayout.setBackgroundResource(defaultConfig.headerImageResId)
        }else{
            headerLayout.setBackgroundResource(pinValidationConfig.headerImageResId)
        }

        if (pinValidationConfig.incorrectPinWarningIcon==0) {
            pinIncorrectImage.setBackgroundResource(defaultConfig.incorrectPinWarningIcon)
        }else{
            pinIncorrectImage.setBackgroundResource(pinValidationConfig.incorrectPinWarningIcon)
        }

        // listOfNotNull drops any circle missing from the layout, so fewer circles would light up
        // without any error.
        pinCircles = listOfNotNull<View>(
            findViewById(R.id.circle1),
            findViewById(R.id.circle2),
            findViewById(R.id.circle3),
            findViewById(R.id.circle4),
            findViewById(R.id.circle5),
            findViewById(R.id.circle6)
        )

        val buttons = listOfNotNull<Button>(
            findViewById<Button>(R.id.btn_0),
            findViewById(R.id.btn_1),
            findViewById(R.id.btn_2),
            findViewById(R.id.btn_3),
            findViewById(R.id.btn_4),
            findViewById(R.id.btn_5),
            findViewById(R.id.btn_6),
            findViewById(R.id.btn_7),
            findViewById(R.id.btn_8),
            findViewById(R.id.btn_9)
        )

        // The list position becomes the digit, so btn_0 must stay first; if a button were missing
        // from the layout, listOfNotNull would shift every later button to send a digit one lower.
        buttons.forEachIndexed { index, button ->
            button.setOnClickListener { onDigitPressed(index, it) }
        }

        findViewById<ImageButton>(R.id.btn_delete)!!.setOnClickListener { onDeletePressed(it) }

        // Only builds the prompt and its callback, and nothing appears until the face button calls
        // authenticate. It must run before that listener can fire, because biometricPrompt and
        // promptInfo are lateinit.
        showBiometricPrompt()
        findViewById<ImageButton>(R.id.btn_face)!!.setOnClickListener {
            onBiometricButtonClick(
                it
            )
        }


    }


    /**
     * Creates a BiometricPrompt bound to this activity with callbacks on the main executor, plus
     * prompt text with a Cancel negative button.
     */
    private fun showBiometricPrompt(){
        printer!!.debug("showBiometricPopUp: called")
        executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    printer!!.error("onAuthenticationError: $errorCode, $errString")

                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    printer!!.error("onAuthenticationFailed:")
                }

                // Success is only logged; it does not run the PIN success path or close the
                // screen.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    printer!!.info("onAuthenticationSucceeded: result: $result")
                }
            })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("App")
            .setSubtitle("Authentication with biometric data")
            .setNegativeButtonText("Cancel")
            .build()
    }
    /**
     * Depends on showBiometricPrompt having initialised the lateinit prompt fields; otherwise this
     * call throws.
     */
    private fun onBiometricButtonClick(view: View) {
        biometricPrompt.authenticate(promptInfo)
    }



    private fun onDigitPressed(digit: Int, view: View) {
        // Any new digit hides the incorrect-PIN warning left by a previous failed attempt.
        pinIncorrectLayout.visibility = View.GONE
        if (enteredPin.length < 6) {
            enteredPin.append(digit)
            updatePinCircles()

            if (enteredPin.length == 6) {
                // The length is checked again when the delayed block runs, because a delete within
                // the 300 ms would otherwise verify a five-digit entry.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (enteredPin.length == 6) verifyPin()
                }, 300)
            }
        }
    }

    private fun onDeletePressed(view: View) {
        // Pressing delete on an empty entry does nothing.
        if (enteredPin.isNotEmpty()) {
            enteredPin.deleteCharAt(enteredPin.length - 1)
            updatePinCircles()
        }
    }

    /**
     * Repaints every circle rather than only the changed one, so the display stays correct after
     * an append, a delete or a clear.
     */
    private fun updatePinCircles() {
        pinCircles.forEachIndexed { index, circle ->
            if (index < enteredPin.length) {
                circle.setBackgroundResource(R.drawable.passcode_circle_filled)
            } else {
                circle.setBackgroundResource(R.drawable.passcode_circle_empty)
            }
        }
    }

    private fun verifyPin() {
        if (enteredPin.toString() == correctPin) {
            printer!!.info("PIN entered correctly")
        } else {
            // With maxAttempts at 3, the first two wrong entries show the warning and clear the
            // entry, and the third opens PinLockedActivity.
            failedAttempts++
            if (failedAttempts >= maxAttempts) {
                // Forwards the auth and locked configs received in onCreate, then finish removes
                // this screen so that back navigation does not return to it.
                val bundle = Bundle()
                bundle.putSerializable("authConfig", authConfig)
                bundle.putSerializable("pinLockedConfig", pinLockedConfig)
                val intent = Intent(this, PinLockedActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            } else {
                enteredPin.clear()
                updatePinCircles()
                printer!!.info("Incorrect PIN. Attempt $failedAttempts of $maxAttempts.")
                // Show warning message layout
                pinIncorrectLayout.visibility = View.VISIBLE

                // This second clear runs 300 ms later, so any digits typed in that window are also
                // discarded.
                Handler(Looper.getMainLooper()).postDelayed({
                    resetPinEntry()
                }, 300)
            }
        }
    }

    /**
     * Stores the attempt count so that onCreate can restore it after a configuration change or
     * process recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("failedAttempts", failedAttempts)
    }

    private fun resetPinEntry() {
        enteredPin.clear()
        updatePinCircles()
    }

}

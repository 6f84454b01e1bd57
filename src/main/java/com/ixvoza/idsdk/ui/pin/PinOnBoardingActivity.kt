/*
 * Runs the PIN setup screen, where the user enters a PIN and then repeats it. onCreate reads a
 * PinOnBoardingConfig and an AuthConfig from the Intent extras and fills labels and images,
 * falling back to a default config. It also prepares hidden error labels with a warning icon and
 * bolds "6 numbers" in the rules text. Tapping the icon at the right edge of the first field
 * toggles masking, and focusing the confirm field checks the first PIN's format. Continue checks
 * the confirmation first and then the format, and shows the first error found under the confirm
 * field.
 */
package com.ixvoza.idsdk.ui.pin

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.ui.pin.config.PinOnBoardingConfig
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer

class PinOnBoardingActivity : AppCompatActivity() {
    /**
     * Starts false, so the first toggle reveals the digits; each toggle flips it.
     */
    private var passwordVisible = false

    /**
     * Evaluated when the activity object is constructed, before onCreate, with the activity itself
     * passed as the context.
     */
    private var printer: Printer? = Printer.getInstance(this)

    /**
     * Supplies every label left empty and every image id left zero in the Intent's config.
     */
    private val defaultConfig = PinOnBoardingConfig()


    /**
     * Switches between plain numeric input when visible and numeric password input when hidden.
     * Both branches set the same right-hand icon, so the icon does not change with the state.
     * Afterwards the text size is fixed at 17sp and the cursor is moved to the end, whichever
     * state was chosen.
     */
    private fun togglePasswordVisibility(enterPinEditText: EditText) {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            enterPinEditText.inputType = InputType.TYPE_CLASS_NUMBER // Do not include password flags
            enterPinEditText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_password_showhide,
                0
            )
        } else {
            enterPinEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            enterPinEditText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_password_showhide,
                0
            )
        }
        // Set font size to 17sp
        enterPinEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

        // Move the cursor to the end of the text
        enterPinEditText.setSelection(enterPinEditText.text.length)
    }

    private fun onPinTouch(
        enterPinEditText: EditText,
        view: View,
        event: MotionEvent
    ): Boolean {
        printer!!.d("Pin EditText touched")
        // Only ACTION_UP is handled, so one tap toggles once rather than on both press and
        // release.
        if (event.action == MotionEvent.ACTION_UP) {
            val editText = view as EditText
            // Index 2 is the right-hand compound drawable, which must be set or the !! throws. For
            // example, with right = 1000 and an icon 48 wide, a release at rawX >= 952 counts as a
            // tap on the icon.
            if (event.rawX >= editText.right - editText.compoundDrawables[2]?.bounds?.width()!!
            ) {
                // Toggle password visibility
                togglePasswordVisibility(enterPinEditText)
                // Returning true consumes the event so the field does not also handle this tap;
                // every other touch returns false and reaches the EditText as usual.
                return true
            }
        }
        return false
    }

    private fun onConfirmPinFocusChange(
        enterPinEditText: EditText,
        pinIncorrectTv: TextView,
        view: View?,
        hasFocus: Boolean
    ) {
        // Acts only when the confirm field gains focus; it checks the first PIN, not the
        // confirmation, and losing focus changes nothing.
        if (hasFocus) {
            printer!!.d("Confirm PIN EditText focused")
            val pinText = enterPinEditText.text.toString()
            val error = validatePin(pinText)
            printer!!.d("validatePin error: $error")
            if (error != null) {
                pinIncorrectTv.setText(error)
                pinIncorrectTv.visibility = View.VISIBLE
                enterPinEditText.setBackgroundResource(R.drawable.edittext_round_incorrect_background)
            } else {
                pinIncorrectTv.visibility = View.GONE
                enterPinEditText.setBackgroundResource(R.drawable.edittext_round_corner_background)
            }
        }
    }


    /**
     * Checks that the confirmation is non-empty and matches, then applies the format rules to the
     * PIN. Format rules for the first PIN are also checked when the confirm field gains focus.
     */
    private fun onContinueClick(
        enterPinEditText: EditText,
        confirmPinEditText: EditText,
        confirmPinIncorrectTv: TextView,
        view: View?
    ) {
        printer!!.d("Continue button clicked")
        // Validate the PIN
        val pinText = enterPinEditText.text.toString()
        val confirmPinText = confirmPinEditText.text.toString()
        // validatePin runs only if the confirmation check returns null, so an empty or mismatched
        // confirmation is reported before any format error. For example, "123456" entered twice
        // passes the match but then fails as sequential.
        val error = validateConfirmPin(pinText, confirmPinText) ?: validatePin(pinText)

        if (error != null) {
            confirmPinIncorrectTv.setText(error)
            confirmPinIncorrectTv.visibility = View.VISIBLE
            confirmPinEditText.setBackgroundResource(R.drawable.edittext_round_incorrect_background)
        } else {
            // Proceed to the next page
            printer!!.d("Continue to next screen")
            // Clears an error state left by an earlier failed attempt.
            confirmPinIncorrectTv.visibility = View.GONE
            confirmPinEditText.setBackgroundResource(R.drawable.edittext_round_corner_background)
        }
    }

    private fun onCancelClick(view: View?) {
        printer!!.d("Cancel button clicked")
        finish() // Close the activity
    }

    /**
     * A PIN is weak if it has one distinct character or is a contiguous part of 0123456789 or
     * 9876543210. For example, "111111" has 1 distinct digit, "345678" is inside the ascending
     * run, and "975310" passes. Runs do not wrap, so "890123" is not weak. An empty string would
     * count as weak, but validatePin rejects it first.
     */
    private fun isWeakPin(pin: String): Boolean {
        val uniqueDigits = pin.toCharArray().toSet().size

        if (uniqueDigits == 1) {
            return true // PIN consists of the same repeated number
        }

        val ascending = "0123456789"
        val descending = ascending.reversed()

        return ascending.contains(pin) || descending.contains(pin)
    }

    /**
     * Reports an empty confirmation before a mismatch; the comparison is exact with no trimming,
     * so "012345" and "12345" differ.
     */
    private fun validateConfirmPin(pin: String, confirmPin: String): String? {
        return if (confirmPin.isEmpty()) {
            "PIN confirmation field cannot be empty"
        } else if (pin != confirmPin) {
            "PINs don’t match"
        } else {
            null
        }
    }

    /**
     * Returns the first failing rule in the order empty, length not 6, weak. Length counts
     * characters, and no digit check is made here.
     */
    private fun validatePin(pin: String): String? {
        if (pin.isEmpty()) {
            return "PIN field cannot be empty"
        } else if (pin.length != 6) {
            return "Your PIN must be 6 digits long"
        } else if (isWeakPin(pin)) {
            return "Your PIN should not contain sequential or repeated numbers"
        }
        return null
    }


    /**
     * Creating the Activity
     *
     * @param savedInstanceState The saved state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_onboarding)

        // Access the configuration from Intent extras
        val bundle = intent.extras!!
        // As on the locked screen, a missing bundle or a missing or wrong-typed extra throws here.
        val authConfig = bundle.getSerializable("authConfig") as AuthConfig
        val pinOnBoardingConfig = bundle.getSerializable("pinOnBoardingConfig") as PinOnBoardingConfig

        printer?.d("description1: ${pinOnBoardingConfig.definePinDescription}")

        // Initialize views
        val definePinTitleTv = findViewById<TextView>(R.id.definePinTitle)!!
        // Each !! requires the id to exist in the layout set above.
        val definePinDescription = findViewById<TextView>(R.id.definePinDescription)!!
        val pinLabelTv = findViewById<TextView>(R.id.pinLabel)!!
        val confirmPinLabelTv = findViewById<TextView>(R.id.confirmPinLabel)!!
        val pinEditTxt = findViewById<EditText>(R.id.enterPinEditText)!!
        val confirmPinEditTxt = findViewById<EditText>(R.id.confirmPinEditText)!!
        val pinIncorrectTv = findViewById<TextView>(R.id.pinIncorrectTv)!!
        val confirmPinIncorrectTv = findViewById<TextView>(R.id.confirmPinIncorrectTv)!!
        val pinRulesTextView = findViewById<TextView>(R.id.pinRulesTextView)!!


        val tobiImageView = findViewById<ImageView>(R.id.pinTobiImageView)!!
        val headerView = findViewById<View>(R.id.pinHeaderView)!!
        val continueButton = findViewById<AppCompatButton>(R.id.pinContinueButton)!!
        val cancelButton = findViewById<AppCompatButton>(R.id.pinCancelButton)!!


        // Set dynamic texts with default fallbacks
        definePinTitleTv.text = pinOnBoardingConfig.definePinLabel.takeIf { it.length > 0 } ?: defaultConfig.definePinLabel
        // An empty string falls back to the default text; any non-empty value, even whitespace, is
        // shown as it is.
        confirmPinLabelTv.text = pinOnBoardingConfig.confirmPinLabel.takeIf { it.length > 0 } ?: defaultConfig.confirmPinLabel
        definePinDescription.text = pinOnBoardingConfig.definePinDescription.takeIf { it.length > 0 } ?: defaultConfig.definePinDescription
        pinLabelTv.text = pinOnBoardingConfig.pinLabel.takeIf { it.length > 0 } ?: defaultConfig.pinLabel
        continueButton.text = pinOnBoardingConfig.continueButtonText.takeIf { it.length > 0 } ?: defaultConfig.continueButtonText
        cancelButton.text = pinOnBoardingConfig.cancelButtonText.takeIf { it.length > 0 } ?: defaultConfig.cancelButtonText


        // Set images with default fallbacks
        if (pinOnBoardingConfig.tobiImageResId == 0) {
            tobiImageView.setImageResource(defaultConfig.tobiImageResId)
        } else {
            tobiImageView.setImageResource(pinOnBoardingConfig.tobiImageResId)
        }

        if (pinOnBoardingConfig.headerImageResId == 0) {
            headerView.setBackgroundResource(defaultConfig.headerImageResId)
        } else {
            headerView.setBackgroundResource(pinOnBoardingConfig.headerImageResId)
        }

        // Create a Drawable for the exclamation mark
        var warningDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_warning_exclam)
        // Set the size of the drawable (width, height)
        warningDrawable?.setBounds(0, 0, (16 * resources.displayMetrics.density).toInt(), (16 * resources.displayMetrics.density).toInt())
        // setCompoundDrawables uses the bounds set just above, 16dp square, which is 32x32 px at
        // density 2.0. The same Drawable instance is shared by both error labels.
        pinIncorrectTv.setCompoundDrawables(warningDrawable, null, null, null)
        // The padding is in raw pixels, so 8 stays 8 px at every density.
        pinIncorrectTv.compoundDrawablePadding = 8
        confirmPinIncorrectTv.setCompoundDrawables(warningDrawable, null, null, null)
        confirmPinIncorrectTv.compoundDrawablePadding = 8


        // Both error labels start hidden and appear only after a failed check.
        pinIncorrectTv.visibility = View.GONE
        confirmPinIncorrectTv.visibility = View.GONE

        // Set the rules text with "6 numbers" bolded
        val rulesText = pinOnBoardingConfig.pinRulesDescription.takeIf { it.length > 0 } ?: defaultConfig.pinRulesDescription
        val spannable = SpannableString(rulesText)
        // indexOf returns -1 when the phrase is missing, and the check below skips that case. For
        // example, "Use 6 numbers" makes bold the range 4 to 13 (exclusive).
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either end.
        val startIndex = rulesText.indexOf("6 numbers")
        // Custom texts may not contain the phrase
        if (startIndex >= 0) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), startIndex, startIndex + "6 numbers".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        pinRulesTextView.text = spannable


        // Set click listeners
        pinEditTxt.setOnTouchListener { v, event -> onPinTouch(pinEditTxt, v, event) }
        // The first PIN is validated on focus, not on each keystroke, so its error updates when
        // the user moves into the confirm field.
        confirmPinEditTxt.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onConfirmPinFocusChange(pinEditTxt, pinIncorrectTv, v, hasFocus)
        }
        // Passes the confirm field and its error label, so Continue's errors always appear under
        // the confirmation rather than the first field.
        continueButton.setOnClickListener { v ->
            onContinueClick(
                pinEditTxt,
                confirmPinEditTxt,
                confirmPinIncorrectTv,
                v
            )
        }
        // Closes the activity without running any validation.
        cancelButton.setOnClickListener { v -> onCancelClick(v) }
    }
}

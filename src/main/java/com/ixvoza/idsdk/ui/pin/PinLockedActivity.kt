/*
 * Shows the PIN-locked screen. onCreate reads an AuthConfig and a PinLockedConfig from the
 * launching Intent's extras. It fills the title, the two descriptions, the button labels and three
 * images from that config. Any empty text or zero resource id falls back to a default-built
 * PinLockedConfig. Only the cancel button gets a listener, and it closes the activity.
 */
package com.ixvoza.idsdk.ui.pin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.ui.pin.config.PinLockedConfig
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer

class PinLockedActivity : AppCompatActivity() {
    /**
     * Built with its own defaults; it supplies every text left empty and every image id left zero
     * in the config passed through the Intent.
     */
    private val defaultConfig = PinLockedConfig()

    /**
     * Set in onCreate once the activity has a context, and null before that, so calls go through
     * safe access.
     */
    private var printer: Printer? = null

    /**
     * Logs the click and finishes the activity; the clicked view is not used.
     */
    private fun onCancelClick(view: View?) {
        printer?.d("Cancel button clicked")
        finish() // Close the activity
    }

    /**
     * Creating the Activity
     *
     * @param savedInstanceState The saved state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_locked)
        printer = Printer.getInstance(this)

        // Access the configuration from Intent extras
        val bundle = intent.extras!!
        // Both extras must be present with these types: a missing bundle fails the !!, and a
        // missing or wrong-typed extra fails the cast, so onCreate throws.
        val authConfig = bundle.getSerializable("authConfig") as AuthConfig
        val pinLockedConfig = bundle.getSerializable("pinLockedConfig") as PinLockedConfig

        printer?.d("description1: ${pinLockedConfig.description1}")

        // Each !! requires the layout set just above to contain this id; a lookup that returns
        // null throws here.
        val titleText = findViewById<TextView>(R.id.pin_lock_title_tv)!!
        val descp1 = findViewById<TextView>(R.id.pin_lock_descp1_tv)!!
        val descp2 = findViewById<TextView>(R.id.pin_lock_descp2_tv)!!

        val tobiImageView = findViewById<ImageView>(R.id.pinLockTobiImageView)!!
        val headerView = findViewById<View>(R.id.pinLockHeaderView)!!
        val warningImage = findViewById<ImageView>(R.id.warning_error_imageview)!!
        val continueButton = findViewById<AppCompatButton>(R.id.pinLockButton)!!
        val cancelButton = findViewById<AppCompatButton>(R.id.pinLockCancelButton)!!
        
        // Set dynamic texts with default fallbacks
        titleText.text = pinLockedConfig.title.takeIf { it.length > 0 } ?: defaultConfig.title
        descp1.text = pinLockedConfig.description1.takeIf { it.length > 0 } ?: defaultConfig.description1
        descp2.text = pinLockedConfig.description2.takeIf { it.length > 0 } ?: defaultConfig.description2
        continueButton.text = pinLockedConfig.buttonText.takeIf { it.length > 0 } ?: defaultConfig.buttonText
        cancelButton.text = pinLockedConfig.cancelButtonText.takeIf { it.length > 0 } ?: defaultConfig.cancelButtonText


        // Set images with default fallbacks
        if (pinLockedConfig.tobiImageResId == 0) {
            tobiImageView.setImageResource(defaultConfig.tobiImageResId)
        } else {
            tobiImageView.setImageResource(pinLockedConfig.tobiImageResId)
        }

        if (pinLockedConfig.headerImageResId == 0) {
            // The header is a plain View, so the image is applied as its background rather than
            // through setImageResource.
            headerView.setBackgroundResource(defaultConfig.headerImageResId)
        } else {
            headerView.setBackgroundResource(pinLockedConfig.headerImageResId)
        }

        if (pinLockedConfig.errorWarningImageResId == 0) {
            warningImage.setImageResource(defaultConfig.errorWarningImageResId)
        } else {
            warningImage.setImageResource(pinLockedConfig.errorWarningImageResId)
        }

        // Set click listeners
        cancelButton.setOnClickListener { view -> onCancelClick(view) }
    }

}

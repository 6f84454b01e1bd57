/*
 * Fills a screen made of a header, an icon, a title, a description and a button from an optional
 * CustomScreenConfig stored in the intent extras under "customScreenConfig". If the extra is
 * absent or of another type, the as? cast yields null and every view keeps its layout values. Each
 * optional colour, button text and font is applied only when it is non-null, and numeric values
 * pass through toInt before use.
 */
package com.ixvoza.idsdk.ui.pin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.ixvoza.idsdk.R

class TestCustomUIActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_customui)

        val headerLayout =findViewById<View>(R.id.headerView)!!
        val iconImageView = findViewById<ImageView>(R.id.iconImageView)!!
        val headerTextView = findViewById<TextView>(R.id.headerTextView)!!
        val titleTextView = findViewById<TextView>(R.id.titleTextView)!!
        val descriptionTextView = findViewById<TextView>(R.id.descriptionTextView)!!
        val myButton = findViewById<AppCompatButton>(R.id.button)!!

        val bundle = intent.extras
        val config = bundle?.getSerializable("customScreenConfig") as? CustomScreenConfig

        config?.apply {

            // A null colour leaves the layout's own header background in place.
            config.actionBarColor?.let {// background color as int
                headerLayout.setBackgroundColor(it.toInt())
            }
            // A null icon id falls back to the bundled tobi_icon drawable.
            iconImageView.setImageResource(config.imageIconResId?: R.drawable.tobi_icon)
            // These three texts are assigned even when they are null, which clears any text the
            // layout defined.
            headerTextView.text = screenTitle
            titleTextView.text = title
            descriptionTextView.text = description

            // Background color
            config.backgroundColor?.let {
                findViewById<View>(R.id.rootLayout)!!.setBackgroundColor(it.toInt())
            }

            // Text color
            config.textColor?.let {
                // Text colour applies only to the title and description; the header and button
                // keep their layout colours.
                titleTextView.setTextColor(it.toInt())
                descriptionTextView.setTextColor(it.toInt())
            }

            // Button color
            config.buttonColor?.let {
                myButton.setBackgroundColor(it.toInt())
            }
            config.buttonText?.let {
                myButton.text = it
            }

            // Font
            config.fontResId?.let { fontId ->
                val typeface = ResourcesCompat.getFont(this@TestCustomUIActivity, fontId.toInt())
                // All four views share one typeface, and getFont returning null leaves them on the
                // default typeface.
                headerTextView.typeface = typeface
                titleTextView.typeface = typeface
                descriptionTextView.typeface = typeface
                myButton.typeface = typeface
            }
        }
    }
}

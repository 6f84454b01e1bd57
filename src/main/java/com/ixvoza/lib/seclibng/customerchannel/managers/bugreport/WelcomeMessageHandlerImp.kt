/*
 * Shows a welcome dialog on the activity the lifecycle getter reports as current. It inflates the
 * layout chosen by the invocation event and makes the dialog window full width with a transparent
 * background. The done button is wired to dismiss the dialog. The button, title and subtitle texts
 * are each passed through setTextIfCustom. Nothing is shown when there is no current activity.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvoza.lib.seclibng.customerchannel.R
import com.ixvoza.lib.seclibng.customerchannel.interfaces.WelcomeMessageHandler
import com.ixvoza.lib.seclibng.customerchannel.models.InvocationEvent
import com.ixvoza.lib.seclibng.customerchannel.ui.setTextIfCustom
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.LifeCycleGetter

internal class WelcomeMessageHandlerImp(
    private val activityDetailsManager: LifeCycleGetter
) : WelcomeMessageHandler {

    override fun showWelcomeMessage(invocationEvent: InvocationEvent) {
        // With no current activity, the call returns without building a dialog.
        activityDetailsManager.currentActivity?.let { currentActivity ->
            val builder = AlertDialog.Builder(currentActivity)
            val inflater = currentActivity.layoutInflater
            val view = inflater.inflate(invocationEvent.layoutId, null)
            builder.setView(view)
            // Window settings are applied after show(), once the dialog's window has been created.
            val dialog = builder.show()

            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The layout must contain button_done, textViewWelcomTitle and
            // textViewWelcomeSubtitle, because each lookup uses !! and throws if the view is
            // absent.
            view.findViewById<Button>(R.id.button_done)!!.setOnClickListener {
                dialog.dismiss()
            }

            view.findViewById<Button>(R.id.button_done)!!.setTextIfCustom(R.string.smapi_bug_report_welcome_button)
            view.findViewById<TextView>(R.id.textViewWelcomTitle)!!.setTextIfCustom(R.string.smapi_bug_report_welcome_title)
            // The subtitle comes from the event's description rather than from a fixed string
            // resource.
            view.findViewById<TextView>(R.id.textViewWelcomeSubtitle)!!.setTextIfCustom(invocationEvent.description)
        }
    }
}

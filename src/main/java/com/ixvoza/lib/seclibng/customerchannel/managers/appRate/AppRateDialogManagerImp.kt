/*
 * Shows app-rating dialogs over whatever activity the ActivityDetailsManager reports as current,
 * and shows nothing when there is none. showRateDialog and showRateSuccessDialog both build their
 * dialog through createAlertDialog and then set its texts with setTextIfCustom. The rating dialog
 * is stored in ratingDialog so that closeRatingDialog or its cancel link can dismiss it. The
 * success dialog is not stored and closes itself after three seconds. The chosen rating and a
 * cancel are passed back to the caller through the two callbacks.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.appRate

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat

import com.ixvoza.lib.seclibng.customerchannel.R
import com.ixvoza.lib.seclibng.customerchannel.interfaces.AppRateDialogManager
import com.ixvoza.lib.seclibng.customerchannel.ui.setTextIfCustom
import com.ixvoza.lib.seclibng.customerchannel.utils.setColorFilter
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.ActivityDetailsManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppRateDialogManagerImp(
    private val activityManager: ActivityDetailsManager
) : AppRateDialogManager {

    /**
     * Only the latest rating dialog is kept here, so each showRateDialog call replaces it; the
     * success dialog is never stored.
     */
    private var ratingDialog: Dialog? = null

    /**
     * Returns both the dialog and its inflated root so callers can look up views by id;
     * builder.show() already puts it on screen before the window is sized and made transparent.
     */
    private fun createAlertDialog(activity: Activity, layout: Int): Pair<Dialog, View> {
        val builder = AlertDialog.Builder(activity)

        val inflater: LayoutInflater = activity.layoutInflater
        val dialogView = inflater.inflate(layout, null)
        builder.setView(dialogView)
        // Back presses and outside touches do not close the dialog, so it closes only through its
        // buttons, closeRatingDialog or the dismiss timer.
        builder.setCancelable(false)
        val alertDialog = builder.show()
        alertDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return Pair(alertDialog, dialogView)
    }

    /**
     * Does nothing if no rating dialog has been shown yet; the field is not cleared after
     * dismissing.
     */
    override fun closeRatingDialog() {
        ratingDialog?.dismiss()
    }

    /**
     * The block already runs on Main, so runOnUiThread executes it at once; tapping submit reports
     * the rating but leaves the dialog open until closeRatingDialog is called.
     */
    override fun showRateDialog(onCanceled: () -> Unit, onSubmittedClicked: (Int) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            activityManager.currentActivity?.let { activity ->
                activity.runOnUiThread {
                    val (dialog, dialogView) = createAlertDialog(activity,
                        R.layout.smapi_app_rate
                    )

                    ratingDialog = dialog

                    val submitBtnRating = dialogView.findViewById<Button>(R.id.submitBtn)!!
                    submitBtnRating.setTextIfCustom(R.string.smapi_app_rate_submit)
                    val cancelBtnRating = dialogView.findViewById<TextView>(R.id.tv_not_now)!!
                    cancelBtnRating.setTextIfCustom(R.string.smapi_app_rate_close)
                    // ORs in the underline flag so the view's existing paint flags are kept.
                    cancelBtnRating.paintFlags = cancelBtnRating.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    val titleTv = dialogView.findViewById<TextView>(R.id.tv_title)!!
                    titleTv.setTextIfCustom(R.string.smapi_app_rate_title)
                    val descriptionTv = dialogView.findViewById<TextView>(R.id.tv_description)!!
                    descriptionTv.setTextIfCustom(R.string.smapi_app_rate_description)
                    val rateBar = dialogView.findViewById<AppCompatRatingBar>(R.id.rate)!!
                    // Submitting is only possible once a rating has been chosen
                    rateBar.setOnRatingBarChangeListener { _, rating, _ ->
                        submitBtnRating.isEnabled = rating > 0
                    }

                    val colorId = ContextCompat.getColor(activity, R.color.sky)
                    val bar: LayerDrawable = rateBar.progressDrawable as LayerDrawable
                    // Only the third layer is tinted, which in the standard rating bar drawable is
                    // the filled stars; the cast fails if the progress drawable is not a
                    // LayerDrawable.
                    val progress: Drawable = bar.getDrawable(2)
                    progress.setColorFilter(colorId)

                    submitBtnRating.setOnClickListener {
                        rateBar.apply {
                            // toInt truncates, so 3.5 stars is reported as 3.
                            val rating = this.rating.toInt()
                            onSubmittedClicked(rating)
                        }
                    }
                    cancelBtnRating.setOnClickListener {
                        // Unlike submit, cancel dismisses the dialog before it notifies the
                        // caller.
                        ratingDialog?.dismiss()
                        onCanceled()
                    }
                }
            }
        }
    }

    /**
     * No coroutine is used here; runOnUiThread posts the block when it is called off the main
     * thread.
     */
    override fun showRateSuccessDialog() {
        activityManager.currentActivity?.let { activity ->
            activity.runOnUiThread {
                val (dialog, dialogView) = createAlertDialog(activity,
                    R.layout.smapi_app_rate_success
                )
                startDismissTimer(dialog)

                val titleTv = dialogView.findViewById<TextView>(R.id.tv_title)!!
                titleTv.setTextIfCustom(R.string.smapi_app_rate_success_title)
                val descriptionTv = dialogView.findViewById<TextView>(R.id.tv_description)!!
                descriptionTv.setTextIfCustom(R.string.smapi_app_rate_success_description)
            }
        }
    }

    private fun startDismissTimer(dialog: Dialog) {
        // Runs for 3000 ms with 1000 ms ticks, and the ticks are ignored; only onFinish acts, by
        // dismissing the dialog.
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dialog.dismiss()
            }
        }.start()
    }
}

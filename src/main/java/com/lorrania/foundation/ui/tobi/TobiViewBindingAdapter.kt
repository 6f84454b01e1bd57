/*
 * Binding adapters that load and play a marker-bounded Lottie segment, cancel playback, and set
 * the static image for each TobiResourceType.
 */
package com.lorrania.foundation.ui.tobi

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.lorrania.foundation.utils.setImageWithTint

object TobiViewBindingAdapter {
    @JvmStatic
    @BindingAdapter("app:cancelTobiAnimationTask")
    fun cancelAnimation(
        tobiLottieView: LottieAnimationView,
        cancelAnimation: Boolean,
    ) {
        if (cancelAnimation) {
            tobiLottieView.cancelAnimation()
        }
    }

    /**
     * With requireAll false, either attribute alone triggers this; a missing marker arrives as
     * null and nothing plays.
     */
    @JvmStatic
    @BindingAdapter("app:tobiLottieFrame", "app:tobiMarker", requireAll = false)
    fun loadAnimation(
        tobiLottieView: LottieAnimationView,
        lottieJsonFile: Int,
        marker: LottieAnimationMarker?,
    ) {
        // Each call builds a new load task for the raw resource; its listeners fire once the task
        // has a result.
        val task = LottieCompositionFactory.fromRawRes(tobiLottieView.context, lottieJsonFile)
        task
            .addListener(
                object : LottieListener<LottieComposition> {
                    override fun onResult(result: LottieComposition) {
                        if (marker != null) {
                            tobiLottieView.setComposition(result)
                            // The next two calls replace both bounds, so playback runs from the
                            // first frame of the start marker to the last frame of the end marker.
                            tobiLottieView.setMinAndMaxFrame(marker.startFrameName)
                            tobiLottieView.setMinFrame(marker.startFrameName)
                            tobiLottieView.setMaxFrame(marker.endFrameName)
                            // Playback fires the view's animator listener; its end leads through
                            // TobiViewModel.notifyEnded to a new idle marker and another call
                            // here.
                            tobiLottieView.playAnimation()
                            task.removeListener(this)
                        }
                    }
                },
            ).addFailureListener(
                object : LottieListener<Throwable> {
                    override fun onResult(result: Throwable?) {
                        // A failed load only detaches this listener, leaving the view as it was.
                        task.removeFailureListener(this)
                    }
                },
            )
    }

    @JvmStatic
    @BindingAdapter("tobiResourceType")
    fun setResource(
        tobiImageView: ImageView,
        tobiResourceType: TobiResourceType,
    ) {
        when (tobiResourceType) {
            is TobiResourceType.DrawableResource -> {
                tobiImageView.setImageDrawable(tobiResourceType.drawable)
            }

            is TobiResourceType.StringResource -> {
                tobiImageView.setImageWithTint(tobiResourceType.text)
            }

            is TobiResourceType.DrawableIntResource -> {
                // ContextCompat resolves the id with the view's context, so themed drawables
                // follow that context.
                tobiImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        tobiImageView.context,
                        tobiResourceType.resId,
                    ),
                )
            }
        }
    }
}

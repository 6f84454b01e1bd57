/*
 * Data-binding adapters that push tutorial state into views. They cover a looping Lottie animation
 * limited to an item's frame range, and a muted ExoPlayer video that shows a Glide thumbnail in a
 * placeholder until its first frame renders. They also size the page indicator, hand the whole
 * config to TutorialCustomView, and set video or image visibility from the isVideo and isAnimated
 * pair.
 */
package com.lorrania.foundation.ui.tutorialView

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.lorrania.foundation.extensions.getResourceUri
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator

object TutorialBindingAdapter {

    @BindingAdapter("tutorialItem")
    @JvmStatic
    fun bindAnimation(
        lottieAnimationView: LottieAnimationView,
        item: TutorialItem?
    ) {
        item?.let {
            lottieAnimationView.run {
                loop(true)
                // Stops any running animation so a rebound view starts again with this item's
                // frames.
                cancelAnimation()
                // The range is set only when both bounds are present; if either is null, no new
                // range is applied and any earlier range on the view stays.
                if (it.animationStartTime != null && it.animationEndTime != null) {
                    setMinAndMaxFrame(it.animationStartTime, it.animationEndTime)
                }
                playAnimation()
            }
        }
    }

    @BindingAdapter(value = ["videoResourceId", "placeholder"], requireAll = false)
    @JvmStatic
    fun bindVideo(
        videoView: PlayerView,
        itemResourceId: Int?,
        imageView: ImageView
    ) {
        // Nothing happens when the resource id is null; otherwise a fresh player is built and
        // attached on every call.
        itemResourceId?.let { videoResourceID ->
            imageView.apply {
                visibility = View.VISIBLE
                // The resource id becomes one URI so that Glide and ExoPlayer read the same
                // source.
                val videoUri = Uri.parse(videoView.context.getResourceUri(videoResourceID))
                // thumbnail(0.1f) first loads a preview at a tenth of the size; the placeholder
                // stays visible until the listener below hides it.
                Glide.with(this).load(videoUri).thumbnail(0.1f).into(this)
                ExoPlayer.Builder(videoView.context).build().also {
                    videoView.player = it
                    it.setMediaItem(MediaItem.fromUri(videoUri))
                    // One-shot listener: on the first rendered frame it hides the placeholder,
                    // shows the video view, then unregisters itself so later frames change
                    // nothing.
                    it.addListener(object : Player.Listener {
                        override fun onRenderedFirstFrame() {
                            super.onRenderedFirstFrame()
                            imageView.visibility = View.GONE
                            videoView.visibility = View.VISIBLE
                            it.removeListener(this)
                        }
                    })
                    it.prepare()
                    it.play()
                    // Volume is set to zero right after play is called, so playback runs muted.
                    it.volume = 0f
                }
            }

        }
    }

    @BindingAdapter(
        value = ["useIndicatorsWithSameRadius", "tutorialListSize"],
        requireAll = false
    )
    @JvmStatic
    fun bindIndicators(
        pageIndicatorView: BubblePageIndicator,
        useIndicatorsWithSameRadius: Boolean,
        tutorialListSize: Int
    ) {
        // Only in same-radius mode: the indicator gets a surface count equal to the list size and
        // a rising count of 0, so 4 pages gives 4 and 0; otherwise its settings are untouched.
        if (useIndicatorsWithSameRadius) {
            pageIndicatorView.setOnSurfaceCount(tutorialListSize)
            pageIndicatorView.setRisingCount(0)
        }
    }

    @BindingAdapter("tutorialConfig")
    @JvmStatic
    fun bindConfig(
        tutorialCustomView: TutorialCustomView,
        config: TutorialConfig
    ) {
        tutorialCustomView.setTutorialConfiguration(config)
    }

    @BindingAdapter(value = ["isVideo", "isAnimated"], requireAll = false)
    @JvmStatic
    fun bindVideoVisibility(
        view: View,
        isVideo: Boolean?,
        isAnimated: Boolean?
    ) {
        // The video view is visible only when isAnimated is false and isVideo is true. A null
        // isVideo counts as not video, and a null isAnimated leaves visibility unchanged.
        isAnimated?.let { image ->
            view.visibility = if (image || isVideo != true) View.GONE else View.VISIBLE
        }
    }

    @BindingAdapter(value = ["isVideo", "isAnimated"], requireAll = false)
    @JvmStatic
    fun bindImageVisibility(
        view: ImageView,
        isVideo: Boolean?,
        isAnimated: Boolean?
    ) {
        // Mirror rule for the image: isAnimated false with isVideo false or null shows it, and
        // isVideo true hides it. A null isAnimated leaves it as is.
        isAnimated?.let { image ->
            view.visibility = if (image || isVideo == true) View.GONE else View.VISIBLE
        }
    }
}

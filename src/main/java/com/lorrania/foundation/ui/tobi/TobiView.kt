/*
 * Hosts the Lottie view of an inflated data-binding layout, wired to its own TobiViewModel.
 * Animator events pass through the view model, which forwards non-idle ones to animationListener
 * and queues the next idle segment after each end. The animation view is sized to a multiple of
 * this view's specs and may draw beyond its bounds, so clipping is turned off once the view is
 * attached.
 */
package com.lorrania.foundation.ui.tobi

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import com.lorrania.foundation.databinding.TobiViewLayoutBinding

class TobiView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private val viewModel = TobiViewModel()
        var animationListener: TobiAnimationListener? = null
        // Multiplier from this view's measure-spec sizes to the animation view's size: a 100 by 80
        // spec gives 245 by 196 pixels.
        private val scale = 2.45F
        // Last spec pair applied to the animation view; zero until the first non-zero measurement.
        private var lastWidthMeasureSpec = 0
        private var lastHeightMeasureSpec = 0
        private val binding: TobiViewLayoutBinding

        init {
            // Attaches the inflated layout to this view and hands it the view model whose fields
            // drive it.
            binding =
                TobiViewLayoutBinding.inflate(LayoutInflater.from(context), this, true).apply {
                    viewModel = this@TobiView.viewModel
                }
        }

        // Reads animationListener at each event, so a listener set or replaced later still
        // receives the next event.
        private val lottieAnimatorListener by lazy {
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    viewModel.notifyStarted(animationListener)
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewModel.notifyEnded(animationListener)
                }

                override fun onAnimationCancel(animation: Animator) {
                    viewModel.notifyCancelled(animationListener)
                }

                override fun onAnimationRepeat(animation: Animator) {}
            }
        }

        // Must run once the view has a ViewGroup parent, since the cast throws otherwise.
        private fun disableClipChildren() {
            this.clipChildren = false
            (this.parent as ViewGroup).clipChildren = false
        }

        // Runs only when the view is inflated from XML, so a TobiView built in code gets neither
        // the image folder nor the animator listener.
        override fun onFinishInflate() {
            super.onFinishInflate()
            binding.animationView.setImageAssetsFolder("tobi_images/")
            with(binding.animationView) {
                addAnimatorListener(lottieAnimatorListener)
            }
            // Posting defers the call until the view is attached, when parent is set.
            this.post {
                disableClipChildren()
            }
        }

        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Resizes when either spec differs from the last applied pair, so a change in just
            // one dimension also updates the size.
            if (widthMeasureSpec != lastWidthMeasureSpec || heightMeasureSpec != lastHeightMeasureSpec) {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                val height = MeasureSpec.getSize(heightMeasureSpec)

                if (width == 0 || height == 0) {
                    // Leaves the stored specs unchanged so the next non-zero pass still resizes.
                    return
                }

                binding.animationView.updateLayoutParams {
                    this.width = (width * scale).toInt()
                    this.height = (height * scale).toInt()
                }

                lastWidthMeasureSpec = widthMeasureSpec
                lastHeightMeasureSpec = heightMeasureSpec
            }
        }

        fun setCategoryType(category: TobiCategoryType) {
            viewModel.setCategory(category)
        }

        @Deprecated("")
        fun setTobiLessIconDrawable(tobiLessIconDrawable: Drawable) {
            setTobiLessStaticResource(TobiResourceType.DrawableResource(tobiLessIconDrawable))
        }

        @Deprecated("")
        fun setTobiLessIconResId(
            @DrawableRes tobiLessIconResId: Int,
        ) {
            setTobiLessStaticResource(TobiResourceType.DrawableIntResource(tobiLessIconResId))
        }

        // Also switches the view model to TOBILESS mode.
        fun setTobiLessStaticResource(tobiLessStaticRes: TobiResourceType) {
            viewModel.setTobiLessResource(tobiLessStaticRes)
        }
    }

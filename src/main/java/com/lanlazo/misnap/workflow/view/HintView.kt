package com.lanlazo.misnap.workflow.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.R

/**
 * Hint view for displaying various messages during misnap workflow.
 *
 * It is implemented as a [MaterialTextView], so it can take advantage of most XML
 * attributes of text views. For example, use `android:textAppearance` to change typeface.
 *
 * Attributes:
 *
 * **android:duration**: the duration of the hint delay
 *
 * **hintViewShowBackground**: a flag indicating whether to show the background of this view when
 * text is shown
 *
 * **android:animation**: the animation to set for this view
 *
 * Methods:
 *
 * [getBackgroundColorId]: get the color ID of the background of this view
 *
 * [getDuration]: the duration of the hint delay
 *
 * [setBackgroundColorId]: set the background color of this view
 *
 * [setAnimation]: set the animation for this view
 *
 * [setDuration]: set the duration of the hint delay
 *
 * @param context The [Context] in which to load resources.
 * @param attrs The attributes of the XML tag that is inflating this.
 * @param defStyleAttr The default style to apply to this view.
 * @param defStyleRes A resource identifier (R.style...) of a style to apply to this view.
 *
 */
class HintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.hintViewStyle,
    @StyleRes defStyleRes: Int = R.style.MiSnapTheme_View_HintView
) : MaterialTextView(context, attrs, defStyleAttr, defStyleRes) {
    private val handler = Handler(Looper.getMainLooper())
    private val applyTask = Runnable { announceText(this) }
    private var animation: Animation? = null

    var backgroundColorId: Int = ContextCompat.getColor(context, R.color.colorBackgroundHintViewMessage)
    var duration = resources.getInteger(R.integer.misnapWorkflowHintViewDefaultDuration)
    var showBackground: Boolean = resources.getBoolean(R.bool.misnapWorkflowHintViewDefaultShowBackground)

    /**
     * True while an applied text is being held for `duration` ms. Any text set during that time
     * waits in pendingText.
     */
    @Volatile
    private var isDelaying = false
    private var pendingText: CharSequence? = null
    /**
     * When false, the next applied text skips the hold once, and then this resets to true.
     */
    private var shouldShow: Boolean = true

    private fun announceText(view: HintView) {
        // Set the text that was requested for display after the delay.
        view.isDelaying = false
        // isDelaying is cleared first, so this setText call takes the apply-now path and may start
        // a new hold.
        view.text = view.pendingText

        // Announce the content description, or the text if there is no content description.
        if (view.contentDescription == null) {
            // The content description, if present, is announced instead of the text. Blank values
            // are not announced.
            view.text?.takeIf {
                !it.isBlank()
            }?.apply {
                view.announceForAccessibility(this)
            }
        } else {
            view.contentDescription.takeIf {
                !it.isBlank()
            }?.apply {
                view.announceForAccessibility(this)
            }
        }
    }

    /**
     * Clears the description before the text, so announceText falls back to the text.
     */
    fun reset() {
        contentDescription = null
        shouldShow = false
        text = null
    }

    override fun getAnimation() = animation

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Remove pending callbacks.
        handler.removeCallbacksAndMessages(null)
    }

    override fun setAnimation(animation: Animation?) {
        super.setAnimation(animation)
        this.animation = animation
    }

    /**
     * The superclass constructor calls setText before this class's fields are assigned. That is
     * why handler can be null here despite its type.
     */
    override fun setText(newText: CharSequence?, type: TextView.BufferType?) {
        // Check if Android is initializing the state of this view. If so, the method is called
        // before `handler` is initialized, and therefore, I need to call `super.setText`.
        if (handler == null) {
            super.setText(newText, type)
            return
        }

        if (isDelaying) {
            // We are showing text and waiting to change text.
            if (newText == null) {
                // Let the delay apply again once the pending text is set.
                shouldShow = true
            }

            // Only the latest request is kept. Earlier texts set during the same delay are never
            // shown.
            pendingText = newText
        } else {
            // Apply the new text now.
            if (newText == null || newText.isEmpty() || newText.isBlank()) {
                // We want to remove text, either erasing previous text or not showing current.
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }

            // Clearing the text does not start a delay.
            if (newText == null) {
                shouldShow = false
            }

            // Show the default background for non-blank text.
            if (showBackground && newText?.takeIf {
                    !it.isBlank()
                } != null) {
                // The background is only set for non-blank text. In every other case it is left as
                // it is.
                setBackgroundColor(backgroundColorId)
            }

            super.setText(newText, type)
            pendingText = null
            if (shouldShow) {
                isDelaying = true
                // One applyTask is posted per applied text. When it runs, it shows whatever was
                // requested in the meantime.
                handler.postDelayed(applyTask, duration.toLong())
            } else {
                // Skip the delay only this time.
                shouldShow = true
            }

            // Apply the animation.
            animation?.apply {
                // This is to conveniently handle the use of AnimationUtils.loadAnimation() to set a
                // [duration] explicitly in the style or field but not in the animation resource
                // itself.
                if (duration == 0L) {
                    // As in the countdown view, a 0 duration is filled from the hold time once.
                    // REVERSE halves it, so 2000 ms gives 1000 ms.
                    duration = when (repeatMode) {
                        Animation.REVERSE -> this@HintView.duration / 2L
                        else -> this@HintView.duration.toLong()
                    }
                }

                // Hidden views skip the animation.
                if (visibility == View.VISIBLE) {
                    startAnimation(this)
                }
            }
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HintView,
            defStyleAttr,
            defStyleRes
        ).apply {
            try {
                duration = getInt(
                    R.styleable.HintView_android_duration,
                    resources.getInteger(R.integer.misnapWorkflowHintViewDefaultDuration))
                getResourceId(R.styleable.HintView_android_animation, 0).takeIf {
                    it != 0
                }?.run {
                    // Only the stored field is set here. View.setAnimation is not called during
                    // inflation.
                    animation = AnimationUtils.loadAnimation(context, this)
                }
                showBackground = getBoolean(
                    R.styleable.HintView_hintViewShowBackground,
                    resources.getBoolean(R.bool.misnapWorkflowHintViewDefaultShowBackground))
            } finally {
                // Runs in finally, so the TypedArray is released even if reading an attribute
                // fails.
                recycle()
            }
        }
    }
}

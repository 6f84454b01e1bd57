package com.lanlazo.misnap.workflow.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.R

/**
 * View that sequentially displays a provided list of text labels to indicate passing time.
 *
 * It is implemented as a [MaterialTextView], so it can take advantage of most XML
 * attributes of text views. For example, use `android:textAppearance` to change typeface.
 *
 * The `android:animation` XML attribute can be used to set animation to run on each text change.
 *
 * At runtime, an instance can be customized by calling [setLabels], [setDuration],
 * and [setAnimation]. Call [start] to start the timer, and [stop] to stop the timer when you are
 * done with it.
 *
 * Attributes:
 *
 * **android:duration**: the length of the timer
 *
 * **android:animation**: the animation to apply to each text change
 *
 * **countdownTimerViewLabels**: the list of labels to display
 *
 * Methods:
 *
 * At runtime, an instance can be customized by calling methods below.
 *
 * [getDelayInterval]: the number of milliseconds that each text will be shown
 *
 * [getDuration]: the length of the timer
 *
 * [getLabels]: the list of labels to display
 *
 * [setLabels]: set the list of labels to display
 *
 * [setDuration]: set the length of the timer
 *
 * [start]: start running the timer
 *
 * [stop]: immediately stop the timer
 *
 * @param context The [Context] in which to load resources.
 * @param attrs The attributes of the XML tag that is inflating this.
 * @param defStyleAttr The default style to apply to this view.
 * @param defStyleRes A resource identifier (R.style...) of a style to apply to this view.
 *
 */
class CountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.countdownTimerViewStyle,
    @StyleRes defStyleRes: Int = R.style.MiSnapTheme_TextAppearance_CountdownTimerView
) : MaterialTextView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Ticks run on the main thread, so they can touch the view directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable is reposted for every tick, so clearing the handler cancels the whole
     * chain.
     */
    private val tickTask = Runnable { showLabel(this) }

    /**
     * -1 means stopped. From 0 to labels.size the timer is running, and every setter checks this
     * value.
     */
    private var labelIndex = -1

    /**
     * The list of labels to display.
     */
    var labels = listOf<String>()
        private set
    private var duration = resources.getInteger(R.integer.misnapWorkflowCountdownTimerViewDefaultDuration)

    /**
     * The number of milliseconds that each label is shown.
     */
    var delayInterval: Int = 0
        private set
    private var animation: Animation? = null

    // Schedules the next label, or marks the timer as finished once all labels were shown.
    private fun advanceLabel() {
        // Runs one step past the last label: with 3 labels, the tick at index 3 shows no text, and
        // the next call stops the timer.
        if (labelIndex < labels.size) {
            labelIndex++
            handler.postDelayed(tickTask, delayInterval.toLong())
        } else {
            // We have exhausted the list of labels. The timer has expired.
            labelIndex = -1
        }
    }

    // Shows the current label, runs the animation and schedules the next label.
    private fun showLabel(view: CountdownTimerView) {
        // Set the next label that we are showing.
        view.text = if (view.labelIndex < view.labels.size) view.labels[view.labelIndex]
        else null
        view.animation?.apply {
            // This is to conveniently handle the use of AnimationUtils.loadAnimation() to set
            // [Animation] from XML, particularly for the duration, which is often only set
            // explicitly in the style or view but not in the animation resource itself.
            if (duration == 0L) {
                // The duration is written only while it is 0. After the first tick it stays fixed,
                // even if delayInterval changes later. REVERSE halves it, so a 1000 ms interval
                // gives 500 ms.
                duration = when (repeatMode) {
                    Animation.REVERSE -> delayInterval / 2L
                    else -> delayInterval.toLong()
                }
            }

            view.startAnimation(this)
        }

        // Announce the shown label for accessibility.
        view.text?.let { view.announceForAccessibility(it) }

        // Handle next round.
        view.advanceLabel()
    }

    /**
     * Stop the timer regardless of whether it has completed. This does not have any side effects
     * if the timer has already stopped.
     */
    fun stop() {
        if (labelIndex == -1) {
            // The timer is not running.
            return
        }

        labelIndex = -1
        // Clears any label that is still shown, so a stopped timer displays nothing.
        text = null
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Start the timer. This has no side effects if the timer is already running.
     */
    fun start() {
        if (labelIndex > -1) {
            // The timer is running.
            return
        }

        // Setting this before posting lets a second start() call return early.
        labelIndex = 0
        // The first label is posted without a delay. The delay only applies between labels.
        handler.post(tickTask)
    }

    /**
     * Set the animation to run on each label change.
     *
     * Do nothing if the timer is running.
     *
     * @param resId The resource identifier of the animation.
     */
    fun setAnimation(@AnimRes resId: Int) {
        // Changes are ignored while running, so the interval, labels and animation stay consistent
        // for the whole run.
        if (labelIndex > -1) {
            // The timer is running.
            return
        }

        // A resId of 0 clears the animation instead of loading it.
        animation = if (resId == 0) null else AnimationUtils.loadAnimation(context, resId)
    }

    /**
     * Set the timer text labels to display.
     *
     * Do nothing if the timer is running.
     *
     * @param resId The resource identifier of the array of text labels to display.
     */
    fun setLabels(@ArrayRes resId: Int) = setLabels(context.resources.getStringArray(resId).asList())

    /**
     * Get the animation that runs on each label change.
     *
     * @return The animation that runs on each label change.
     */
    override fun getAnimation() = animation

    /**
     * Set the animation to run on each label change.
     *
     * @param animation The animation to run on each label change.
     */
    override fun setAnimation(animation: Animation?) {
        super.setAnimation(animation)
        // Stored here as well, because getAnimation() returns this field.
        this.animation = animation
    }

    /**
     * Set the text labels to display.
     *
     * Do nothing if the timer is running.
     *
     * @param labels The text labels to display.
     */
    fun setLabels(labels: List<String>) {
        if (labelIndex > -1) {
            // The timer is running.
            return
        }

        this.labels = labels
        // Integer division drops the remainder. For example, 1000 ms and 3 labels give 333 ms
        // each, so the run lasts 999 ms. An empty list gives 0.
        delayInterval = when {
            labels.isNotEmpty() -> duration / labels.size
            else -> 0
        }
    }

    /**
     * Get the length of the timer in milliseconds.
     *
     * @return The length of the timer in milliseconds.
     */
    fun getDuration() = duration

    override fun onDetachedFromWindow() {
        // Pending ticks are dropped so they cannot run after the view has left the window.
        super.onDetachedFromWindow()

        // Remove pending callbacks.
        handler.removeCallbacksAndMessages(null)
        labelIndex = -1
    }

    /**
     * Set the timer duration. Do nothing if the timer is running.
     *
     * @param timeInMillis The length of the timer in milliseconds.
     */
    fun setDuration(timeInMillis: Int) {
        if (labelIndex > -1) {
            // The timer is running.
            return
        }

        duration = timeInMillis
        delayInterval = when {
            labels.isNotEmpty() -> duration / labels.size
            else -> 0
        }
    }

    /**
     * This block must stay below the property declarations, because Kotlin initializes in source
     * order. setAnimation reads labelIndex, which must already be -1.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CountdownTimerView,
            defStyleAttr,
            defStyleRes
        ).apply {
            try {
                labels = getTextArray(R.styleable.CountdownTimerView_countdownTimerViewLabels)
                    ?.map { it.toString() } ?: listOf()
                setDuration(getInt(R.styleable.CountdownTimerView_android_duration, resources.getInteger(R.integer.misnapWorkflowCountdownTimerViewDefaultDuration)))
                getResourceId(R.styleable.CountdownTimerView_android_animation, 0).takeIf {
                    it != 0
                }?.run {
                    setAnimation(this)
                }
            } finally {
                // Runs in finally, so the TypedArray is returned even if reading an attribute
                // throws.
                recycle()
            }
        }
    }
}

/*
 * Binding adapters for views: button styling from color strings, image loading through
 * MyVodafoneGlide, progress and visibility animations, tint, fonts, margins and text. Most of them
 * accept null views or values and then do nothing. Bad color strings are caught and logged rather
 * than thrown. The short functions near the end only delegate to the implementations above them,
 * so any change in behavior belongs in those implementations.
 */
package it.vodafone.my190.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.glide.MyVodafoneGlide
import it.vodafone.my190.model.utils.Utils
import it.vodafone.mynews.remoteImageLoader.GlideScaleType

fun applyButtonStyle(textView: TextView, borderColor: String?, backgroundColor: String?, borderSize: Float?) {
    try {
        // The corner radius always comes from a dimension resource. Fill and stroke are set only
        // for non-empty color strings. Color.parseColor throws on a bad string, which skips the
        // assignment to the background, so the old background stays.
        val backgroundShape = GradientDrawable().apply {
            cornerRadius = textView.context.resources.getDimensionPixelSize(R.dimen.alert_button_corner_radius).toFloat()
            backgroundColor?.takeIf { it.isNotEmpty() }?.also {
                setColor(Color.parseColor(it)) // Set the view background color
            }
            borderColor?.takeIf { it.isNotEmpty() }?.also {
                // The stroke width is borderSize truncated to whole pixels, so 2.7f becomes 2;
                // with no size it is 1 px.
                setStroke(borderSize?.toInt() ?: 1, Color.parseColor(borderColor)) // Add border if parameters are set
            }
        }
        textView.background = backgroundShape
    } catch (e: Throwable) {
        MyVFLog.logError("BindingUtils", "Error formatting TextView. $e")
    }
}

fun loadIconImage(view: ImageView?, iconPath: String?) {
    if (iconPath != null && view != null) {
        MyVodafoneGlide.loadImage(iconPath, view)
    }
}

fun loadImage(view: ImageView?, url: String?) {
    if (url != null && view != null) {
        MyVodafoneGlide.loadImage(url, view)
    }
}

fun loadCircleImage(view: ImageView?, url: String?) {
    if (url != null && view != null) {
        // Same as loadImage, but cropped to a circle.
        MyVodafoneGlide.loadImage(url, view, scaleType = GlideScaleType.CIRCLE_CROP)
    }
}

fun loadIconPathImage(view: ImageView?, iconPath: String?) {
    if (iconPath != null && view != null) {
        MyVodafoneGlide.loadImage(iconPath, view)
    }
}

fun animateProgress(progressBar: ProgressBar?, percentage: Int) {
    progressBar?.also {
        // Every call animates from 100 to the target, whatever the current progress is. For
        // example, 40 runs from 100 down to 40 linearly over 400 ms.
        val animator = ObjectAnimator.ofInt(progressBar, "progress", 100, percentage)
        animator.duration = 400
        animator.interpolator = LinearInterpolator()
        animator.start()
    }
}

fun setImageTint(view: ImageView?, color: Int) {
    // Apply the tint to the target view
    if (view == null || color == 0) {
        return
    }

    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
}

fun loadImageWithDefault(view: ImageView?, url: String?, defaultIcon: Int) {
    // Unlike loadImage, a null url is still passed on, together with the icon resource.
    view?.let { MyVodafoneGlide.loadImage(url, it, defaultIcon) }
}

fun loadImageWithBackup(view: ImageView?, url: String?, backupIcon: Int) {
    view?.let { MyVodafoneGlide.loadImage(url, it, backupIcon) }
}

fun setTopMargin(container: ViewGroup?, topMargin: Float) {
    val layoutParams = container?.layoutParams

    layoutParams?.also {
        if (it is ViewGroup.MarginLayoutParams) {
            // Only the top margin is set; left, right and bottom become 0, and the value is
            // truncated to an Int. Layout params without margins are left untouched.
            it.setMargins(0, topMargin.toInt(), 0, 0)
        }
    }
}

fun setBoldWhenSelected(textView: TextView?, selected: MutableLiveData<Boolean>?) {
    // Reads the LiveData value once and does not observe it. A null value leaves the current font
    // in place.
    if (textView != null && selected?.value != null) {
        val fontId = if(selected.value == true) R.font.vodafonerg_bd else R.font.vodafonerg
        textView.typeface = ResourcesCompat.getFont(textView.context, fontId)
    }
}

fun setTextColorOrDefault(textView: TextView, color: String?, defaultColor: Int?) {
    if (color != null) {
        try {
            // An unparsable string is only logged; defaultColor is not used as a fallback in that
            // case.
            textView.setTextColor(Color.parseColor(color))
        } catch (t: Throwable) {
            MyVFLog.logError(t.message)
        }
    } else if (defaultColor != null) {
        textView.setTextColor(defaultColor)
    }
}

fun setFormattedText(textView: TextView, text: String?) {
    if (text != null) {
        textView.text = Utils.formatText(text)
    }
}

fun setVisibilityAnimated(view: View, visibility: Int, animatedVisibilityDelay: Int?, animatedVisibilityUseChangebounds: Boolean?) {
    // Returning early when the view is already at the target state means no empty transition gets
    // started.
    if (view.visibility == visibility) return
    val transitionSet = TransitionSet()
    // With a null delay, the transition keeps its default duration.
    val changeBounds: Transition = if(animatedVisibilityUseChangebounds == true) ChangeBounds() else Fade()
    if (animatedVisibilityDelay != null) {
        changeBounds.setDuration(animatedVisibilityDelay.toLong())
    }
    // The view must have a ViewGroup parent, or this cast throws. The transition has to begin
    // before the visibility change so it can capture the starting state.
    TransitionManager.beginDelayedTransition(view.parent as ViewGroup, transitionSet.addTransition(changeBounds))
    view.visibility = visibility
}

fun setVisibilityWithSlide(view: View?, visible: Boolean?, isHorizontal: Boolean?) {

    if (view != null && visible != null && isHorizontal != null) {

        val visibility = if (visible) View.VISIBLE else View.GONE
        if (view.visibility == visibility)
            return

        // The -30 px offset is applied on whichever axis isHorizontal selects, so the view slides
        // in from 30 px left or 30 px above its resting place.
        val initialYPosition = -30f
        val finalYPosition = 0f
        val durationMillis: Long = 400

        if (visibility == View.VISIBLE) {

            val slideAnimation =
                if (isHorizontal)
                    ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_X,
                        initialYPosition,
                        finalYPosition
                    ).setDuration(durationMillis)
                else
                    ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_Y,
                        initialYPosition,
                        finalYPosition
                    ).setDuration(durationMillis)

            val fadeAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
                .setDuration(durationMillis)

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(slideAnimation, fadeAnimation)

            // Set the view's initial visibility and start the animation
            view.visibility = View.VISIBLE
            animatorSet.start()
        } else
            view.visibility = visibility
    }
}

// The binding names the generated bindings use for the adapters above

fun loadImageWithPlaceholder(view: ImageView?, url: String?, placeholder: Int) = loadImageWithDefault(view, url, placeholder)

fun loadImageWithFallback(view: ImageView?, url: String?, fallbackIcon: Int) = loadImageWithBackup(view, url, fallbackIcon)

fun setImageUrl(view: ImageView?, url: String?, defaultIcon: Int) = loadImageWithDefault(view, url, defaultIcon)

fun bindImageUrl(view: ImageView?, url: String?) = loadImage(view, url)

fun loadIcon(view: ImageView?, iconPath: String?) = loadIconImage(view, iconPath)

fun setIconUrl(view: ImageView?, iconPath: String?) = loadIconPathImage(view, iconPath)

fun setTint(view: ImageView?, color: Int) = setImageTint(view, color)

fun bindProgress(progressBar: ProgressBar?, percentage: Int) = animateProgress(progressBar, percentage)

fun bindSelected(textView: TextView?, selected: MutableLiveData<Boolean>?) = setBoldWhenSelected(textView, selected)

/**
 * This function and the two below it all map to setTextColorOrDefault.
 */
fun setTextColorFromString(textView: TextView, color: String?, defaultColor: Int?) = setTextColorOrDefault(textView, color, defaultColor)

fun setCtaText(textView: TextView, color: String?, defaultColor: Int?) = setTextColorOrDefault(textView, color, defaultColor)

fun bindTextStyle(textView: TextView, color: String?, defaultColor: Int?) = setTextColorOrDefault(textView, color, defaultColor)

fun setTextEx(textView: TextView, text: String?) = setFormattedText(textView, text)

fun setViewVisibility(view: View, visibility: Int, animatedVisibilityDelay: Int?, animatedVisibilityUseChangebounds: Boolean?) =
    setVisibilityAnimated(view, visibility, animatedVisibilityDelay, animatedVisibilityUseChangebounds)

fun setCtaAppearance(textView: TextView, borderColor: String?, backgroundColor: String?, borderSize: Float?) =
    applyButtonStyle(textView, borderColor, backgroundColor, borderSize)

/** Plain text; null leaves the existing text in place. */
fun bindText(textView: TextView, text: String?) {
    if (text != null) {
        textView.text = text
    }
}

/** The same content description on the view and, for a group, on every view inside it. */
fun setContentDescriptionAll(view: View, description: String?) {
    view.contentDescription = description
    if (view is ViewGroup) {
        // Recurses through the whole subtree, so a null description clears it on every view inside
        // the group.
        for (i in 0 until view.childCount) setContentDescriptionAll(view.getChildAt(i), description)
    }
}

/**
 * Despite the name, this also slides the view, and a null isHorizontal makes the call do nothing.
 */
fun showWithFadeAnim(view: View, visible: Boolean, isHorizontal: Boolean?) = setVisibilityWithSlide(view, visible, isHorizontal)

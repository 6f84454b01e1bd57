/*
 * Holds the observable state behind TobiView and runs the idle loop. Each animation end clears the
 * current animation and picks a new random idle marker, whose change in markerField drives the
 * next load, so idle segments keep following each other. Category changes map to one of four raw
 * composition ids through a callback registered at construction.
 */
package com.lorrania.foundation.ui.tobi

import android.os.Handler
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.lorrania.foundation.R
import kotlin.random.Random

class TobiViewModel {
    private var currentAnimation: TobiBaseAnimation? = null

    val defaultResId = R.raw.tobi_default
    val prideResId = R.raw.tobi_pride
    val birthdayResId = R.raw.tobi_birthday
    val santaResId = R.raw.tobi_santa
    val currentResId = ObservableField<Int>()

    val mode = ObservableField<TobiMode>(TobiMode.TOBI)
    val lessResource =
        ObservableField<TobiResourceType>(TobiResourceType.DrawableIntResource(R.drawable.ic_tobi_less_default_icon))

    private val delayMillis = 5_000L
    /**
     * Shared by long and short picks; -1 means no pick yet, so the first draw is always accepted.
     */
    private var lastIndex = -1
    private var longIdle = true

    /**
     * Uses the Looper of the constructing thread, which must have one, so the view model has to be
     * created on such a thread.
     */
    private val handler = Handler()

    val playingFlag = ObservableField<Boolean>()

    val markerField = ObservableField<LottieAnimationMarker>()

    val category = ObservableField<TobiCategoryType>()

    /**
     * Each run restores TOBI mode, ending any TOBILESS mode set by setTobiLessResource, and
     * records the chosen idle type as currentAnimation.
     */
    private val playIdleTobi: () -> Unit = {
        mode.set(TobiMode.TOBI)
        val marker =
            if (longIdle) {
                // 4 slow idle animation
                val idleLongIndex = pickDifferentIndex(Random, TobiLongIdleAnimationType.values().size)
                val tobiAnimationType = TobiLongIdleAnimationType.values()[idleLongIndex]
                currentAnimation = tobiAnimationType
                tobiAnimationType.marker
            } else {
                // 4 fast idle animation
                val idleIndex = pickDifferentIndex(Random, TobiShortIdleAnimationType.values().size)
                val tobiAnimationType = TobiShortIdleAnimationType.values()[idleIndex]
                currentAnimation = tobiAnimationType
                tobiAnimationType.marker
            }
        markerField.set(marker)
    }

    // Picks a new index different from the last one and remembers it
    private fun pickDifferentIndex(
        random: Random,
        bound: Int,
    ): Int {
        // ObservableField.set notifies only on a changed value, so a repeated index would not
        // signal markerField; with lastIndex 2 and bound 4, a draw of 2 is rejected and a draw of
        // 0 kept. A bound of 1 would loop forever once lastIndex is 0.
        var newIndex: Int
        do {
            newIndex = random.nextInt(bound)
        } while (lastIndex == newIndex)
        lastIndex = newIndex
        return newIndex
    }

    /**
     * False while currentAnimation is null.
     */
    fun isIdleAnimation(): Boolean = currentAnimation is TobiShortIdleAnimationType || currentAnimation is TobiLongIdleAnimationType

    /**
     * Listener callbacks fire only for TobiAnimationType entries; idle and null animations stay
     * silent.
     */
    fun notifyCancelled(animationListener: TobiAnimationListener?) {
        val animation = currentAnimation
        if (!isIdleAnimation()) {
            if (animation is TobiAnimationType) {
                animationListener?.onAnimationCancel(animation)
            }
        }
    }

    /**
     * Android's Animator calls onAnimationEnd after onAnimationCancel, so cancelled animations
     * also reach this and schedule the next idle.
     */
    fun notifyEnded(animationListener: TobiAnimationListener?) {
        val animation = currentAnimation
        if (!isIdleAnimation()) {
            if (animation is TobiAnimationType) {
                animationListener?.onAnimationEnd(animation)
            }
        }
        currentAnimation = null
        playingFlag.set(false)
        scheduleIdle()
    }

    fun notifyStarted(animationListener: TobiAnimationListener?) {
        val animation = currentAnimation
        if (!isIdleAnimation()) {
            if (animation is TobiAnimationType) {
                animationListener?.onAnimationStart(animation)
            }
        }
    }

    fun scheduleIdle() {
        // With longIdle false the next idle waits delayMillis; otherwise it starts at once.
        if (!longIdle) {
            handler.postDelayed(playIdleTobi, delayMillis)
        } else {
            playIdleTobi()
        }
    }

    fun setCategory(category: TobiCategoryType) {
        this.category.set(category)
    }

    fun setTobiLessResource(tobiLessImageRes: TobiResourceType) {
        mode.set(TobiMode.TOBILESS)
        lessResource.set(tobiLessImageRes)
    }

    /**
     * Placed after the property declarations, which Kotlin initializes in order, so playIdleTobi
     * and the fields it touches already exist.
     */
    init {
        playIdleTobi()
        // Set before the callback is registered, so currentResId is assigned directly instead of
        // through it.
        category.set(TobiCategoryType.DEFAULT)
        currentResId.set(defaultResId)

        category.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int,
                ) {
                    val type = category.get()
                    when (type) {
                        TobiCategoryType.DEFAULT -> currentResId.set(defaultResId)
                        TobiCategoryType.BIRTHDAY -> currentResId.set(birthdayResId)
                        TobiCategoryType.PRIDE -> currentResId.set(prideResId)
                        TobiCategoryType.SANTA -> currentResId.set(santaResId)
                        else -> {
                            currentResId.set(defaultResId)
                        }
                    }
                }
            },
        )
    }
}

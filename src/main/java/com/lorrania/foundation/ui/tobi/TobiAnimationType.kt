/*
 * Lists the expressive animations, each tied to a pair of Lottie marker names that select its
 * segment of the loaded composition. When such a marker reaches
 * TobiViewBindingAdapter.loadAnimation, the start marker's first frame and the end marker's last
 * frame become the playback range. Each entry is also a TobiBaseAnimation, so TobiViewModel can
 * store it as the current animation. Listener callbacks are raised for this type alone.
 */
package com.lorrania.foundation.ui.tobi

/**
 * Both names must exist as markers in the composition being played, because Lottie throws
 * IllegalArgumentException when setMinFrame or setMaxFrame gets an unknown marker name.
 */
enum class TobiAnimationType(
    val marker: LottieAnimationMarker,
) : TobiBaseAnimation {
    /**
     * Marker names are matched as exact strings, so a name containing & or a dot must match the
     * composition's marker character for character.
     */
    HAPPY(
        marker =
            LottieAnimationMarker(
                startFrameName = "Surprise&Laugh_2.5s_150f",
                endFrameName = "Surprise&Laugh_End",
            ),
    ),
    YES(
        marker =
            LottieAnimationMarker(
                startFrameName = "Yes_2s_120f",
                endFrameName = "Yes_End",
            ),
    ),
    LAUGH(
        marker =
            LottieAnimationMarker(
                startFrameName = "Laugh_2.5s_150f",
                endFrameName = "Laugh_End",
            ),
    ),
    BLUSH(
        marker =
            LottieAnimationMarker(
                startFrameName = "Blush_4s_240f",
                endFrameName = "Blush_End",
            ),
    ),
    BIG_LAUGH(
        marker =
            LottieAnimationMarker(
                startFrameName = "BigLaugh_2.5s_150f",
                endFrameName = "BigLaugh_End",
            ),
    ),
    LAUGH_TEARS(
        marker =
            LottieAnimationMarker(
                startFrameName = "LaughTears_2.5s_150f",
                endFrameName = "LaughTears_End",
            ),
    ),
    GRUMPY(
        marker =
            LottieAnimationMarker(
                startFrameName = "Grumpy_4s_240f",
                endFrameName = "Grumpy_End",
            ),
    ),
    WHISTLE(
        marker =
            LottieAnimationMarker(
                startFrameName = "Whistle_4s_240f",
                endFrameName = "Whistle_End",
            ),
    ),
    SURPRISE(
        marker =
            LottieAnimationMarker(
                startFrameName = "Surprise_2s_120f",
                endFrameName = "Surprise_End",
            ),
    ),
    WINK(
        marker =
            LottieAnimationMarker(
                startFrameName = "Wink_2s_120f",
                endFrameName = "Wink_End",
            ),
    ),
    NO(
        marker =
            LottieAnimationMarker(
                startFrameName = "No_2s_120f",
                endFrameName = "No_End",
            ),
    ),
    ANGRY(
        marker =
            LottieAnimationMarker(
                startFrameName = "Angry_4s_240f",
                endFrameName = "Angry_End",
            ),
    ),
    LAUGH_SWEAT(
        marker =
            LottieAnimationMarker(
                startFrameName = "LaughSweat_2.5_150f",
                endFrameName = "LaughSweat_End",
            ),
    ),
    INDIFFERENT(
        marker =
            LottieAnimationMarker(
                startFrameName = "Indifferent_4s_240f",
                endFrameName = "Indifferent_End",
            ),
    ),
    SMIRK(
        marker =
            LottieAnimationMarker(
                startFrameName = "Smirk_4s_240f",
                endFrameName = "Smirk_End",
            ),
    ),
    SMUG(
        marker =
            LottieAnimationMarker(
                startFrameName = "Smug_4s_240f",
                endFrameName = "Smug_End",
            ),
    ),
    SAD(
        marker =
            LottieAnimationMarker(
                startFrameName = "Sad_4s_240f",
                endFrameName = "Sad_End",
            ),
    ),
    /**
     * BIRTHDAY and PRIDE share names with TobiCategoryType entries but are separate: the category
     * picks currentResId in TobiViewModel, while these entries pick a segment by marker.
     */
    BIRTHDAY(
        marker =
            LottieAnimationMarker(
                startFrameName = "Birthday_4s_240f",
                endFrameName = "Birthday_End",
            ),
    ),
    PRIDE(
        marker =
            LottieAnimationMarker(
                startFrameName = "Pride_4s_240f",
                endFrameName = "Pride_End",
            ),
    ),
    /**
     * Adding an entry needs only a matching pair of markers in the composition; listener callbacks
     * then report it like the others.
     */
    LOVE(
        marker =
            LottieAnimationMarker(
                startFrameName = "Love_4s_240f",
                endFrameName = "Love_End",
            ),
    ),
}

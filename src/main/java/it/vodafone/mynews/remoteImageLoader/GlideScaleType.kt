/*
 * Scale modes offered for image loading, each holding a string of its own name.
 */
package it.vodafone.mynews.remoteImageLoader

enum class GlideScaleType(private val type: String) {
    FIT_CENTER("FIT_CENTER"),
    CENTER_CROP("CENTER_CROP"),
    CIRCLE_CROP("CIRCLE_CROP")
}

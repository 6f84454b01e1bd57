/*
 * Binding adapters that let layout XML set an ImageView's resource or remote image, a view's
 * visibility, a Lottie animation and a TabLayout listener. Each is a @JvmStatic function on the
 * object so data binding can call it statically. Image loading builds an optional placeholder
 * drawable here and hands off to setImage in the companion Kotlin file, which chooses between a
 * local resource and Glide.
 */
package com.lorrania.foundation.utils

import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.lorrania.foundation.extensions.getDrawableByName
import com.lorrania.foundation.extensions.getDrawableOrNull
import com.lorrania.foundation.models.ImageConfig
import com.lorrania.foundation.models.Placeholder

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("app:srcCompat")
    fun setImageFromResource(imageView: ImageView, resourceInt: Int?) {
        // A null resource leaves the view's current image untouched.
        resourceInt?.run {
            imageView.setImageResource(this)
        }
    }

    @JvmStatic
    @BindingAdapter("app:visible")
    fun setVisible(view: View, value: Boolean) {
        view.apply {
            // False maps to GONE rather than INVISIBLE, so the view also gives up its layout
            // space.
            visibility = when (value) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * With requireAll = false either attribute may be missing from the layout, in which case its
     * parameter arrives as null.
     */
    @JvmStatic
    @BindingAdapter("app:coreImage", "app:imageConfig", requireAll = false)
    fun loadImage(imageView: ImageView, url: String?, imageConfig: ImageConfig?) {
        // A placeholder comes from a resource id or a resource name; a missing config, placeholder
        // or drawable leaves it null.
        val drawable = imageConfig?.placeholder?.let { placeholder ->
            val initialDrawable = when (placeholder) {
                is Placeholder.ResId -> imageView.context.getDrawableOrNull(placeholder.id)
                is Placeholder.ResKey -> imageView.context.getDrawableByName(placeholder.key)
            }
            initialDrawable?.apply {
                // The tint is applied to the resolved drawable itself before it is used as the
                // placeholder.
                placeholder.tintColor?.let {
                    DrawableCompat.setTint(this, it)
                }
            }
        }
        setImage(url, imageView, drawable, imageConfig)
    }

    @JvmStatic
    @BindingAdapter("app:lottieRes")
    fun setLottieResource(lottieAnimationView: LottieAnimationView, resourceInt: Int?) {
        // A null resource stops any running animation and loads nothing new.
        if (resourceInt == null) {
            lottieAnimationView.cancelAnimation()
            return
        }
        lottieAnimationView.setAnimation(resourceInt)
        lottieAnimationView.playAnimation()
    }

    @JvmStatic
    @BindingAdapter("onTabSelected")
    fun addTabSelectedListener(tabLayout: TabLayout, listener: TabLayout.OnTabSelectedListener) {
        // Every binding call adds the listener; listeners added earlier are not removed here.
        tabLayout.addOnTabSelectedListener(listener)
    }
}

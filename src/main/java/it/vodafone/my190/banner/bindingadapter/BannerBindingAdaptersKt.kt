/*
 * Loads a banner image into an ImageView through the app's Glide wrapper and hides the model's
 * placeholder once the drawable is ready. A failed load only logs, so the placeholder stays
 * visible. A null url is passed on as an empty string, and a null model skips the placeholder
 * update.
 */
@file:JvmName("BannerBindingAdaptersKt")

package it.vodafone.my190.banner.bindingadapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import it.vodafone.common.MyVFLog
import it.vodafone.common.glide.GlideLoadImageCallback
import it.vodafone.my190.banner.bindingmodel.BannerBindingModel
import it.vodafone.my190.glide.MyVodafoneGlide

fun bindBannerImage(view: ImageView, url: String?, bindingModel: BannerBindingModel?) {
  MyVodafoneGlide.loadImageGlide(url.orEmpty(), view, -1, object : GlideLoadImageCallback {
    override fun onResourceReady(resource: Drawable) {
      bindingModel?.placeholderVisible?.set(false)
    }

    override fun onLoadFailed(error: String?) {
      MyVFLog.v("BannerBindingAdapter", "onLoadImageErrorCb() called with: error = $error")
    }
  })
}

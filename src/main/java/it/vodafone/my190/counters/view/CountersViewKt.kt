/*
 * Data binding adapters for the counters view: one shows or fades out a Lottie loader, and the
 * other feeds page models into the pager's adapter and page-change callback. The loader is shown
 * at once with its animation started, but it is hidden through a 400 ms alpha fade. The end of
 * that fade also refreshes the model's invalid-state visibility.
 */
@file:JvmName("CountersViewKt")

package it.vodafone.my190.counters.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import it.vodafone.my190.counters.CountersAdapter
import it.vodafone.my190.counters.CountersPageChangeCallback
import it.vodafone.my190.counters.bindingmodels.CountersBindingModel
import it.vodafone.my190.counters.bindingmodels.CountersPageBindingModel
import it.vodafone.my190.model.utils.Utils

@BindingAdapter("app:updateLoader", "app:updateViewModel")
fun bindLoadingAnimation(
    loader: LottieAnimationView?,
    animate: Boolean?,
    countersBindingModel: CountersBindingModel?
) {
    if (loader == null || animate == null || countersBindingModel == null) return

    val visibility = if (animate) View.VISIBLE else View.GONE
    // When the visibility does not change, nothing happens, so repeated updates neither restart
    // the animation nor start a second fade.
    if (loader.visibility == visibility) return

    if (visibility == View.GONE) {
        fadeOutLoader(loader, countersBindingModel)
    } else {
        loader.visibility = View.VISIBLE
        loader.playAnimation()
    }
}

private fun fadeOutLoader(
    loader: LottieAnimationView,
    countersBindingModel: CountersBindingModel
) {
    ObjectAnimator.ofFloat(loader, View.ALPHA, 1f, 0f).also { animator ->
        animator.duration = 400L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                countersBindingModel.updateInvalidVisibility()
                // Alpha is reset to 1 after hiding so that the next show starts fully opaque.
                loader.visibility = View.GONE
                loader.cancelAnimation()
                loader.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }.start()
}


@BindingAdapter("app:bindPagerAdapter", "app:bindPageBindingModels", "app:pageChangeCallback", "app:setChartModelName")
fun bindPagerAdapter(
    viewPager2: ViewPager2?,
    pageBindingModelList: List<CountersPageBindingModel>?,
    pageChangeCallback: CountersPageChangeCallback?,
    chartModelName: String?
) {
    // A null chartModelName does not stop the update; it is passed on to Utils.formatText.
    if (viewPager2 == null || pageChangeCallback == null || pageBindingModelList == null) return
    // The pager must already hold a CountersAdapter, as set in CountersView.setUpPager; any other
    // adapter makes this cast throw.
    val adapter = viewPager2.adapter as CountersAdapter

    adapter.setPages(pageBindingModelList)
    pageChangeCallback.setAdapter(adapter)
    pageChangeCallback.setChartModelName(Utils.formatText(chartModelName))
    adapter.notifyDataSetChanged()
}

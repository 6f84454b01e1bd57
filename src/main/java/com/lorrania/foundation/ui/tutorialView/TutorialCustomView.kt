/*
 * A ConstraintLayout that inflates one of two tutorial layouts chosen by a style attribute. It
 * wires the layout's ViewPager2 to a TutorialViewPagerAdapter and a bubble indicator, and shares
 * one TutorialViewModel with the binding. setTutorialConfiguration feeds the adapter and the view
 * model, and each page selection updates the view model and pauses every other page's player. A
 * lifecycle observer on the enclosing fragment's view lifecycle, or on a lifecycle-owning context,
 * saves the player position on pause and seeks back to it on resume. Players are found through the
 * pager's inner RecyclerView, so only pages with a bound holder are affected.
 */
package com.lorrania.foundation.ui.tutorialView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player
import com.lorrania.foundation.R
import com.lorrania.foundation.analytics.trackComponentScreen
import com.lorrania.foundation.databinding.TutorialCustomViewLayoutBinding
import com.lorrania.foundation.databinding.TutorialMva12CustomViewLayoutBinding
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator

class TutorialCustomView : ConstraintLayout {

    private val viewPager: ViewPager2
    private val pageIndicator: BubblePageIndicator
    private val animationView: LottieAnimationView
    private val pagerAdapter: TutorialViewPagerAdapter

    /**
     * The same instance is given to whichever binding is inflated and is read and written by the
     * pager callback and the lifecycle actions.
     */
    private var viewModel: TutorialViewModel = TutorialViewModel()

    private val tutorialActions = object : TutorialActions {
        override fun onPause() {
            // A position is stored only when the current item is animated; onResume later seeks to
            // that stored value.
            if (viewModel.isCurrentItemAnimated) {
                getPlayerAt(viewModel.positionValue)?.let {
                    viewModel.durationMillis = it.getPlayerPosition()
                }
            }
        }

        override fun onResume() {
            // Resumes only while isAutoPlayActive is set, seeking to the position stored by
            // onPause.
            if (viewModel.isAutoPlayActive) {
                resumePlayer()
            }
        }
    }

    private val lifecycleObserver = TutorialLifecycleObserver(tutorialActions)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        trackComponentScreen("page_view", HashMap())
        // Reads image_height, which is -1 when absent, and style, which is MVA10's ordinal when
        // absent.
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.TutorialCustomView, 0, 0)
        val imageHeight =
            typedArray.getDimensionPixelSize(R.styleable.TutorialCustomView_image_height, -1)


        val style = typedArray.getInt(R.styleable.TutorialCustomView_style, TutorialStyle.MVA10.ordinal)

        // The style integer indexes TutorialStyle.values(), so 0 picks MVA10 and 1 picks MVA12.
        // Each branch must assign all three view vals.
        when (TutorialStyle.values()[style]) {
            TutorialStyle.MVA10 -> {
                val binding =
                    TutorialCustomViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
                binding.setViewModel(viewModel)
                viewPager = binding.viewPager
                pageIndicator = binding.pageIndicator
                animationView = binding.animationView
            }
            TutorialStyle.MVA12 -> {
                val binding = TutorialMva12CustomViewLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
                )
                binding.setViewModel(viewModel)
                viewPager = binding.pager
                pageIndicator = binding.pageIndicator
                animationView = binding.animationView

            }
        }

        // Runs after inflation because it edits the layout params of the animation view assigned
        // just above.
        setAnimationHeight(imageHeight)
        // The adapter is told whether the MVA12 style is in use by comparing the raw ordinal.
        pagerAdapter = TutorialViewPagerAdapter(style == TutorialStyle.MVA12.ordinal)
        setupPager()
        typedArray.recycle()
        // The observer is attached only if an owner is found; without one, pause and resume
        // handling never runs.
        findLifecycleOwner(this)?.lifecycle?.let { lifecycleObserver.observe(it) }
    }

    /**
     * findFragment throws IllegalStateException when the view is not inside a fragment. The
     * context is then used if it is itself a LifecycleOwner, otherwise null is returned.
     */
    private fun findLifecycleOwner(view: View): LifecycleOwner? = try {
        val fragment = FragmentManager.findFragment<Fragment>(view)
        fragment.viewLifecycleOwner
    } catch (e: IllegalStateException) {
        view.context as? LifecycleOwner
    }

    /**
     * ViewPager2 holds its RecyclerView as child 0; a page whose holder is not bound yields null,
     * and nothing is stopped.
     */
    private fun stopItem(position: Int) {
        ((viewPager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position) as? ITutorialViewHolder)?.stopMedia()
    }

    /**
     * Same lookup as stopItem; it returns null when the holder is not bound or has no player.
     */
    private fun getPlayerAt(pos: Int): Player? =
        (((viewPager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(pos)) as? ITutorialViewHolder)?.getPlayer()

    private fun setupPager() {
        viewPager.adapter = pagerAdapter
        pageIndicator.setViewPager(viewPager, null)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // On each selection, the view model records the position, all other pages' players are
            // reset and paused, and then the selected holder's stopMedia is called.
            override fun onPageSelected(position: Int) {
                viewModel.moveTo(position)
                pauseOthers(position)
                stopItem(position)
            }

        })
    }

    private fun resumePlayer() {
        getPlayerAt(viewModel.positionValue)?.let {
            it.seekAndResume(viewModel.durationMillis)
        }
    }

    private fun pauseOthers(position: Int) {
        // Visits every item index except the selected one. For example, 3 items with position 1
        // touches pages 0 and 2; a null list does nothing.
        viewModel.items.get()?.indices?.filter { it != position }?.forEach {
            getPlayerAt(it)?.resetAndPause()
        }
    }

    private fun setAnimationHeight(height: Int) {
        // Non-positive heights, including the -1 default for a missing attribute, leave the layout
        // height unchanged.
        height.takeIf { it > 0 }?.let {
            animationView.layoutParams?.height = height
        }
    }

    fun setOnPageChangedListener(listener: (Int) -> Unit) {
        viewModel.setOnPositionChanged(listener)
    }

    fun setTutorialConfiguration(tutorialConfig: TutorialConfig) {
        // The type reaches the adapter before the list is submitted; a null type keeps whatever
        // type the adapter already had.
        tutorialConfig.type?.let { pagerAdapter.setAnimatedTutorial(it) }
        pagerAdapter.submitList(tutorialConfig.list)
        viewModel.setConfig(tutorialConfig)
    }
}

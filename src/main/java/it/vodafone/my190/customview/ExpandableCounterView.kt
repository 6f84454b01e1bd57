package it.vodafone.my190.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import it.vodafone.my190.R
import it.vodafone.my190.presentation.utils.AnimationUtils

/**
 * The expandable view is composed by a TextView (title), an arrow icon and
 * a container that shows or hides its content when the view is clicked.
 * The expandable view is clickable.
 */
class ExpandableCounterView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    companion object

    private var items: MutableList<Any>? = null

    /**
     * Binding of the inflated layout.
     */
    lateinit var viewBinding: ViewDataBinding

    /**
     * The title view.
     */
    private var titleView: TextView? = null

    /**
     * The clickable content of the view.
     */
    private var clickableContent: View? = null

    /**
     * Flag for the view status.
     */
    private var expanded = false

    /**
     * A container that is shown or hidden based
     * on what the user chose.
     */
    private lateinit var contentLayout: LinearLayout

    /**
     * Animation Duration.
     */
    var duration = 400

    /**
     * The arrow icon of the view.
     */
    private lateinit var rightIcon: ImageView

    /**
     * Invoked with the content layout after it is expanded or collapsed.
     */
    private var onItemExpandedCallback: (View, Boolean) -> Unit = { _, _ -> }

    /**
     * Flag for the arrow animation.
     */
    private var hasAnimatedIcon: Boolean = true

    fun getTextView(): TextView? {
        return titleView
    }

    fun setTextView(textView: TextView?) {
        titleView = textView
    }

    /**
     * @return the title of the expandable view.
     */
    val title: String?
        get() = titleView?.text.toString()

    /**
     * Set the title of the view.
     *
     * @param title
     */
    fun setTitle(title: String?) {
        titleView?.text = title
        // Resets the arrow to its down drawable on every title change.
        rightIcon.setImageResource(R.drawable.ic_arrow_down)
    }

    /**
     * Add new content container to the expandable view.
     *
     * @param newContentView
     */
    fun addContent(newContentView: View?) {
        contentLayout.addView(newContentView)
        // Asks for a redraw so the new child shows without waiting for another change.
        contentLayout.invalidate()
    }

    /**
     * Add new content to the expandable view.
     *
     * @param newContentView
     * @param onItemExpandedCallback
     */
    fun addContentWithCallback(
        newContentView: View?,
        onItemExpandedCallback: (View, Boolean) -> Unit
    ) {
        addContent(newContentView)
        this.onItemExpandedCallback = onItemExpandedCallback
    }

    /**
     * Bind the data on a view.
     */
    fun bindItem(
        dataSourceVariable: Int,
        optionalVariables: Map<Number, Any>?,
        item: Any?
    ): ViewDataBinding {
        viewBinding.setVariable(dataSourceVariable, item)
        if (optionalVariables != null) {
            for (optionalVariable in optionalVariables.keys) {
                // Values are looked up by the Int form of each key.
                viewBinding.setVariable(optionalVariable.toInt(), optionalVariables[optionalVariable.toInt()])
            }
        }
        // Applies the variables now instead of on the next frame, so the returned binding is
        // already populated.
        viewBinding.executePendingBindings()
        return viewBinding
    }

    /**
     * Collapse the content of the view.
     */
    fun collapse(pDuration: Int = 400) {
        expanded = false
        // Starts from the current measured height, so a collapse begins from where the content is
        // now.
        val finalHeight: Int = contentLayout.measuredHeight

        AnimationUtils.animateHeight(
            contentLayout,
            finalHeight,
            0,
            pDuration,
            0,
            object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // GONE only once the animation ends, so the shrink stays visible and the
                    // collapsed content takes no space.
                    contentLayout.visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            },
            null
        )

        if (hasAnimatedIcon) {
            val centerX = rightIcon.measuredWidth / 2
            val centerY = rightIcon.measuredHeight / 2
            val anim = RotateAnimation(
                180F,
                0F,
                centerX.toFloat(),
                centerY.toFloat()
            )
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = 0
            // Keeps the arrow at its end angle after the animation; without it the arrow snaps
            // back.
            anim.fillAfter = true
            anim.duration = pDuration.toLong()
            rightIcon.startAnimation(anim)
        } else {
            // Without animation the rotation is set directly, so the arrow still shows the new
            // state.
            rightIcon.rotation = 0F
        }

        onItemExpandedCallback(contentLayout, true)
    }

    /**
     * Expand the content of the view.
     */
    fun expand() {
        expanded = true

        // The target height is taken while the content is still GONE, before it is made visible.
        val finalHeight: Int = AnimationUtils.measureHeight(contentLayout)

        contentLayout.visibility = VISIBLE

        AnimationUtils.animateHeight(
            contentLayout,
            0,
            finalHeight,
            duration,
            0,
            object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {
                    contentLayout.visibility = VISIBLE
                    // Children stay hidden while the container grows and are shown only when it
                    // reaches full height.
                    for (item: View? in contentLayout.children.toList()) {
                        item?.visibility = GONE
                    }
                }

                override fun onAnimationEnd(animation: Animation) {
                    // toList() copies the children, so the loop does not read the live child list
                    // while changing it.
                    for (item: View? in contentLayout.children.toList()) {
                        item?.visibility = VISIBLE
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            },
            null
        )

        if (hasAnimatedIcon) {
            val centerX = rightIcon.measuredWidth / 2
            val centerY = rightIcon.measuredHeight / 2
            val anim = RotateAnimation(
                0F,
                180F,
                centerX.toFloat(),
                centerY.toFloat()
            )
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = 0
            anim.fillAfter = true
            anim.duration = duration.toLong()
            rightIcon.startAnimation(anim)
        } else {
            // 180 degrees marks the expanded state, matching where the animated arrow stops.
            rightIcon.rotation = 180F
        }

        onItemExpandedCallback(contentLayout, false)
    }

    /**
     * Toggle expand.
     */
    fun toggle(view: View?) {
        if(view is ExpandableCounterView) {
            // Branches on the stored flag, not on visibility, so the flag must match what is on
            // screen.
            if (view.expanded) {
                view.collapse()
            } else {
                view.expand()
            }
        }
    }

    /**
     * Set the expanded status.
     *
     * @param expanded
     */
    fun setExpanded(expanded: Boolean) {
        // Changes only the flag: no animation runs and visibility is untouched.
        this.expanded = expanded
    }

    /**
     * Set the animation of the arrows.
     *
     * @param hasAnimation
     */
    fun setHasAnimatedIcon(hasAnimation: Boolean) {
        hasAnimatedIcon = hasAnimation
    }

    /**
     * Init the views of this expandable view.
     */
    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.expandable_counter_view,
            this,
            true
        )
        // Full width, with height following the content as it expands and collapses.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        items = ArrayList()

        titleView = findViewById<TextView>(R.id.expandable_view_title)
        clickableContent = findViewById<View>(R.id.expandable_view_clickable_content)
        contentLayout = findViewById<LinearLayout>(R.id.expandable_view_content_layout)!!
        rightIcon = findViewById<ImageView>(R.id.expandable_view_right_icon)!!

        // Starts collapsed, matching the initial expanded = false.
        contentLayout.visibility = GONE

        // The whole view is the click target; the view passed in is this view, so toggle acts on
        // itself.
        setOnClickListener { view: View? ->
            toggle(view)
        }
    }

    init {
        // Kept after the property declarations: initializers run in source order, so an earlier
        // init block would have its assigned views reset to null.
        initViews()
    }

}

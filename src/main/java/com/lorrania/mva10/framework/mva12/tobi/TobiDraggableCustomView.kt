/*
 * A floating view that the user drags inside its parent ConstraintLayout, snaps to the left or
 * right edge on release, and widens to show a label group when expanded. Touches go through
 * onTouch: ACTION_DOWN records the grab point, ACTION_MOVE moves the view within margins plus
 * offsets from the boundaries controller, and ACTION_UP either clicks or starts the spring snap.
 * The spring's end listener turns the final x into a horizontal constraint bias, so the layout
 * keeps the chosen side. TobiModel holds the shared IDLE/DRAGGING/EXPAND state, and LiveData
 * observers added on attach drive the badge, background, visibility, label and expand/collapse.
 */
package com.lorrania.mva10.framework.mva12.tobi

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.databinding.ViewTobiDraggableBinding
import com.lorrania.mva10.framework.mva12.tobi.controllers.TobiControllers
import com.lorrania.mva10.framework.stories.utils.OnSwipeListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

internal class TobiDraggableCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnTouchListener {
    /**
     * Animates the X property toward the value from snapX; while it runs, onTouch consumes every
     * event so a drag cannot fight the snap.
     */
    private val springAnimation: SpringAnimation
    /**
     * Extra margin in pixels that onMeasure adds once to all four sides.
     */
    private var margin: Int = 0
    /**
     * Difference between the view's x and the raw pointer x at ACTION_DOWN, so the view keeps the
     * grab point: x=100 and rawX=130 give -30, and a finger at 200 then puts x at 170.
     */
    private var offsetX: Float = 0.0F
    private var offsetY: Float = 0.0F
    /**
     * Raw pointer position at ACTION_DOWN, used only for the touch-slop checks.
     */
    private var downX = 0.0F
    private var downY = 0.0F
    /**
     * Edge the view last settled on, set only by the spring end listener; it decides which swipe
     * direction may collapse the view.
     */
    private var side = Side.RIGHT
    private val model: TobiModel
    private val binding: ViewTobiDraggableBinding

    private val marginsApplied = AtomicBoolean(false)
    private val gestureDetector: GestureDetectorCompat

    /**
     * Exposes the model's controllers to callers outside the view; the observers in
     * onAttachedToWindow and onDraw read the same instances.
     */
    internal var tobiControllers: TobiControllers

    /**
     * Receives swipes from gestureDetector, which onTouch only feeds while expanded, and reports
     * whether the swipe collapsed the view.
     */
    private val swipeListener = object : OnSwipeListener() {
        override fun onSwipe(direction: Direction): Boolean {
            return direction?.let {
                swipeToSide(it)
            } ?: false
        }
    }

    init {
        margin = context.resources.getDimensionPixelOffset(R.dimen.tobi_margin)


        // The spring animates X starting at the current x; stiffness 200 sets the
        // speed of the snap.
        springAnimation = SpringAnimation(this, DynamicAnimation.X, x).also { spring ->
            spring.spring.run {
                stiffness = 200F
            }

            // Once the snap animation ends, pin the view to the nearest side through the constraint bias
            spring.addEndListener { _, _, value, _ ->
                translationX = 0F
                // translationX was cleared just above because the spring moves the view through X;
                // from here on the bias alone sets the position. The cast throws if the parent is
                // not a ConstraintLayout.
                val parent = parent as ConstraintLayout
                val constraintSet = ConstraintSet()
                constraintSet.clone(parent)
                // Compares centres: with parent width 1000, view width 200 and final x 250, the
                // centre 350 is below 500, so bias 0 docks the view on the left.
                if (value + width / 2 < parent.width / 2) {
                    constraintSet.setHorizontalBias(id, 0F)
                    side = Side.LEFT

                } else {
                    constraintSet.setHorizontalBias(id, 1F)
                    side = Side.RIGHT
                }
                constraintSet.applyTo(parent)
            }
        }

        // Inflated with attachToParent true, so the binding's children are added straight into
        // this layout.
        binding = ViewTobiDraggableBinding.inflate(LayoutInflater.from(context), this, true)
        model = TobiModel()
        tobiControllers = model.getTobiControllers()

        binding.iconView.setOnClickListener {
            collapse()
        }
        minHeight = context.resources.getDimensionPixelOffset(R.dimen.tobi_drag_layout_height)
        minWidth = context.resources.getDimensionPixelOffset(R.dimen.tobi_drag_layout_width)
        elevation = context.resources.getDimensionPixelOffset(R.dimen.tobi_elevation).toFloat()

        // Only swipes are handled; taps and drags are left to the ACTION_DOWN/MOVE/UP branches of
        // onTouch.
        gestureDetector = GestureDetectorCompat(context, swipeListener)

        setOnTouchListener(this)
    }

    /**
     * Clamps the dragged x between margins widened by the boundaries controller's initialBoundary
     * on the left and lowerBoundary on the right, a null value counting as 0. Example: parent
     * 1080, width 200, margins 16, lowerBoundary 40 give a right edge of 824, so a drag to 900
     * stops at 824. If the edges cross, minOf makes the right edge win.
     */
    private fun computeX(parent: View, event: MotionEvent, layoutParams: MarginLayoutParams): Float {
        val dragX = event.rawX + offsetX
        val leftEdge = layoutParams.marginStart + (tobiControllers.boundariesController.initialBoundary.value ?: 0)
        val rightEdge =
            parent.width - width - layoutParams.marginEnd - (tobiControllers.boundariesController.lowerBoundary.value
                ?: 0)
        return minOf(rightEdge.toFloat(), maxOf(leftEdge.toFloat(), dragX))
    }

    /**
     * Same clamp for y, using boundary above and upperBoundary below.
     */
    private fun computeY(parent: View, event: MotionEvent, layoutParams: MarginLayoutParams): Float {
        val dragY = event.rawY + offsetY
        val topEdge = layoutParams.topMargin + (tobiControllers.boundariesController.boundary.value ?: 0)
        val bottomEdge =
            parent.height - height - layoutParams.bottomMargin - (tobiControllers.boundariesController.upperBoundary.value
                ?: 0)
        return minOf(bottomEdge.toFloat(), maxOf(topEdge.toFloat(), dragY))
    }

    /**
     * Picks the edge by the view's current centre; the target uses only the layout margins, not
     * the boundary offsets used while dragging.
     */
    private fun snapX(parent: View, layoutParams: MarginLayoutParams): Float {
        return if (x + width / 2 < parent.width / 2) {
            layoutParams.marginStart.toFloat()
        } else {
            (parent.width - width - layoutParams.marginEnd).toFloat()
        }
    }

    /**
     * Returns true only when the swipe collapsed the view, so the gesture is consumed only in that
     * case.
     */
    private fun swipeToSide(direction: OnSwipeListener.Direction): Boolean {
        return if (isSwipeAllowed(direction)) {
            collapse()
            true
        } else {
            false
        }
    }

    /**
     * A fixed 10-pixel slop, not scaled for screen density; a move past it on either axis counts.
     */
    private fun exceedsTouchSlop(dx: Float, dy: Float): Boolean {
        val touchSlop = 10f
        return abs(dx) > touchSlop || abs(dy) > touchSlop
    }

    /**
     * The transition listener returns the model to IDLE and clears the expanded flag once the
     * width animation ends.
     */
    private fun collapse() {
        val transition = AutoTransition().apply {
            addListener(TobiTransitionListener(model))
        }
        TransitionManager.beginDelayedTransition(this, transition)
        layoutParams.width = LayoutParams.WRAP_CONTENT
        binding.groupView.isVisible = false
    }

    /**
     * model.expand also sets the expand controller to true, so outside observers of expanded see
     * the change.
     */
    private fun expand() {
        TransitionManager.beginDelayedTransition(this)
        layoutParams.width = LayoutParams.MATCH_PARENT
        binding.groupView.isVisible = true
        model.expand()
    }

    private class TobiTransitionListener(private val tobiModel: TobiModel) : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            tobiModel.onTransitionEnd()
        }
    }

    /**
     * When expanded, ACTION_MOVE never starts a drag, so a release that moved past the slop lands
     * in the first branch and is left unconsumed.
     */
    private fun handleRelease(
        parent: View,
        event: MotionEvent,
        layoutParams: MarginLayoutParams
    ): Boolean {
        return if (!model.isDragging()) {
            val dx = event.rawX - downX
            val dy = event.rawY - downY

            if (exceedsTouchSlop(dx, dy)) {
                // touch fails click
                false
            } else {
                // touch success click
                performClick()
            }
        } else {
            // The state goes back to IDLE before the snap starts, so the DRAGGING background and
            // hidden badge are undone right away.
            model.setIdle()
            springAnimation
                .animateToFinalPosition(snapX(parent, layoutParams))
            true
        }
    }

    /**
     * A swipe counts only toward the edge the view is docked on; up, down or any other direction
     * never collapses it.
     */
    private fun isSwipeAllowed(direction: OnSwipeListener.Direction) = when (direction) {
        OnSwipeListener.Direction.LEFT -> side == Side.LEFT
        OnSwipeListener.Direction.RIGHT -> side == Side.RIGHT
        else -> false
    }

    enum class Side {
        LEFT, RIGHT
    }

    companion object {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner in the view tree, no observers are added and the view ignores
        // every controller.
        findViewTreeLifecycleOwner()?.let { owner ->
            model.getState().observe(owner) { state ->
                binding.badgeView.setNotificationBadgeVisibility(state != TobiModel.State.DRAGGING)
                background = ContextCompat.getDrawable(context, model.getBackgroundRes())
            }

            tobiControllers.visibilityController.visible.observe(owner) { visible ->
                isVisible = visible
            }

            tobiControllers.notificationController.notificationCount.observe(owner) { notificationCount ->
                binding.badgeView.setNotificationCount(notificationCount)
            }

            tobiControllers.expandController.expandedItem.observe(owner) { label ->
                binding.labelView.text = label
            }


            // A request to expand or collapse during a drag is not applied; dismissExpand resets
            // the controller flag to false.
            tobiControllers.expandController.expanded.observe(owner) { expanded ->
                if (!model.isDragging()) {
                    if(expanded) expand()
                    else collapse()
                } else {
                    model.dismissExpand()
                }
            }

        }
    }

    /**
     * The boundary observers push the view back inside when a limit grows, moving it with a
     * zero-duration animation that keeps x.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        findViewTreeLifecycleOwner()?.let { owner ->
            tobiControllers.boundariesController.run {
                boundary.observe(owner) { boundary ->
                    val layoutParams = layoutParams as MarginLayoutParams
                    // Example: boundary 120 and topMargin 16 move a view at y=50 down to 136.
                    if (y < boundary + layoutParams.topMargin) {
                        animate()
                            .x(x)
                            .y((boundary + layoutParams.topMargin).toFloat())
                            .setDuration(0)
                            .start()
                    }
                }

                upperBoundary.observe(owner) { upperBoundary ->
                    val parent = parent as View
                    val layoutParams = layoutParams as MarginLayoutParams
                    // Mirrors the top check: the lowest allowed y is the parent height minus the
                    // view height, the bottom margin and upperBoundary.
                    if (y > parent.height - height - layoutParams.bottomMargin - upperBoundary) {
                        animate()
                            .x(x)
                            .y((parent.height - height - layoutParams.bottomMargin - upperBoundary).toFloat())
                            .setDuration(0)
                            .start()
                    }
                }
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The extra margin is added only once, on the first measure pass
        if (!marginsApplied.get()) {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.topMargin += margin
            layoutParams.bottomMargin += margin
            layoutParams.leftMargin += margin
            layoutParams.rightMargin += margin
            setLayoutParams(layoutParams)
            marginsApplied.set(true)
        }
    }


    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val layoutParams = layoutParams as MarginLayoutParams
        val parent = parent as View

        // Checks run in order: a running snap swallows everything, then swipes while expanded,
        // then the single-touch action.
        return if (springAnimation.isRunning) {
            true
        } else if (model.isExpanded() && gestureDetector.onTouchEvent(event)) {
            true
        } else when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // Stores the offsets so computeX and computeY can turn raw pointer positions into
                // view coordinates.
                offsetX = x - downX
                offsetY = y - downY
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // The view follows the finger even before the slop is crossed; only the switch to
                // DRAGGING waits for it.
                if (model.isNotExpanded()) {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY

                    if (exceedsTouchSlop(dx, dy)) {
                        model.startDragging()
                    }

                    animate()
                        .x(computeX(parent, event, layoutParams))
                        .y(computeY(parent, event, layoutParams))
                        .setDuration(0)
                        .start()
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                handleRelease(parent, event, layoutParams)
            }

            else -> {
                // ACTION_CANCEL and any other action go to the default touch handling.
                super.onTouchEvent(event)
            }
        }

    }

}

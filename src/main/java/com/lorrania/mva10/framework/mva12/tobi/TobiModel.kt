/*
 * Holds the draggable view's interaction state as LiveData and owns the four controllers that the
 * view and outside callers share. The view reads and changes the state while handling touches, and
 * expand and onTransitionEnd also write the expanded flag into the expand controller.
 * getTobiControllers returns one object whose properties forward to the private controller
 * instances.
 */
package com.lorrania.mva10.framework.mva12.tobi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.mva12.tobi.controllers.TobiBoundariesController
import com.lorrania.mva10.framework.mva12.tobi.controllers.TobiControllers
import com.lorrania.mva10.framework.mva12.tobi.controllers.TobiExpandController
import com.lorrania.mva10.framework.mva12.tobi.controllers.TobiNotificationController
import com.lorrania.mva10.framework.mva12.tobi.controllers.TobiVisibilityController

internal class TobiModel {

    enum class State {
        IDLE, DRAGGING, EXPAND
    }

    /**
     * Starts as IDLE, so a new view is neither dragging nor expanded; setting the value goes
     * through MutableLiveData.setValue, which must run on the main thread.
     */
    private val state = MutableLiveData(State.IDLE)
    fun getState(): LiveData<State> = state

    fun setIdle() {
        state.value = State.IDLE
    }

    fun isDragging() = state.value == State.DRAGGING
    /**
     * True for both IDLE and DRAGGING.
     */
    fun isNotExpanded() = state.value != State.EXPAND
    fun isExpanded() = state.value == State.EXPAND

    fun startDragging() {
        state.value = State.DRAGGING
    }

    fun expand() {
        state.value = State.EXPAND
        expandController.setState(true)
    }

    /**
     * Clears only the controller flag; the state itself stays as it is.
     */
    fun dismissExpand() {
        expandController.setState(false)
    }

    /**
     * Called when the collapse transition ends; it goes back to IDLE whatever the state was
     * before.
     */
    fun onTransitionEnd(){
        state.value = State.IDLE
        expandController.setState(false)
    }

    /**
     * The view reads this inside its state observer, so the background follows each state change.
     */
    fun getBackgroundRes() = if (state.value == State.DRAGGING) {
        R.drawable.tobi_drag_dragging_bg
    } else {
        R.drawable.tobi_drag_bg
    }


    private val boundariesController = TobiBoundariesController()
    private val visibilityController = TobiVisibilityController()
    private val notificationController = TobiNotificationController()
    private val expandController = TobiExpandController()

    /**
     * The getters forward to the same controller instances on each call, so every caller shares
     * one set of LiveData.
     */
    private val tobiControllers = object : TobiControllers {

        override val visibilityController: TobiVisibilityController
            get() = this@TobiModel.visibilityController

        override val notificationController: TobiNotificationController
            get() = this@TobiModel.notificationController

        override val boundariesController: TobiBoundariesController
            get() = this@TobiModel.boundariesController

        override val expandController: TobiExpandController
            get() = this@TobiModel.expandController

    }

    fun getTobiControllers(): TobiControllers = tobiControllers

}

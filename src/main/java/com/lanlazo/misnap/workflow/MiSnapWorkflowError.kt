package com.lanlazo.misnap.workflow

import kotlinx.serialization.Serializable

/** Why a workflow step could not produce a result. */
@Serializable
sealed class MiSnapWorkflowError {
    /** The workflow has no settings to run with. */
    @Serializable object SettingState : MiSnapWorkflowError()

    /** The licence was refused. */
    @Serializable data class License(val reason: String) : MiSnapWorkflowError()

    /** The camera could not be used. */
    @Serializable object Camera : MiSnapWorkflowError()

    /** The screens could not be navigated. */
    @Serializable data class Navigation(val message: String?) : MiSnapWorkflowError()

    /** The user left the step. */
    @Serializable object Cancelled : MiSnapWorkflowError()
}

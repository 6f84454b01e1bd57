package com.lanlazo.misnap.workflow

import com.lanlazo.misnap.core.MiSnapSettings
import kotlinx.serialization.Serializable

/** One capture of a workflow, with its settings; its outcome is a Result. */
@Serializable
class MiSnapWorkflowStep(val settings: MiSnapSettings) {

    @Serializable
    sealed class Result {
        @Serializable
        class Success(val result: MiSnapFinalResult) : Result()

        @Serializable
        class Error(val error: MiSnapWorkflowError) : Result()
    }
}

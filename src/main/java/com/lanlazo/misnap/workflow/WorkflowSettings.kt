package com.lanlazo.misnap.workflow

import android.content.pm.ActivityInfo
import com.lanlazo.misnap.core.MiSnapSettings
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Workflow-wide settings read from the per-screen settings of a MiSnapSettings.Workflow. */
object WorkflowSettings {
    /**
     * The screen orientation the workflow locks to (an ActivityInfo.SCREEN_ORIENTATION_* value, as text): a
     * screen's "requestedOrientation" setting, else portrait for captures with the back camera, else none.
     */
    @JvmStatic
    fun resolveOrientation(workflow: MiSnapSettings.Workflow, useCase: MiSnapSettings.UseCase): String? {
        for (label in workflow.labels()) {
            val json = workflow.getSettingsJson(label) ?: continue
            val value = runCatching {
                Json.parseToJsonElement(json).jsonObject["requestedOrientation"]?.jsonPrimitive?.intOrNull
            }.getOrNull()
            if (value != null) return value.toString()
        }
        return when (useCase) {
            MiSnapSettings.UseCase.FACE -> null
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.toString()
        }
    }
}

/*
 * Keeps one skip-tutorial flag per use case in a private preferences file, under keys such as
 * "skipTutorial_FACE"; an unset flag reads as false, and apply writes in the background.
 */
package com.lanlazo.misnap.workflow.util

import android.content.Context
import com.lanlazo.misnap.core.MiSnapSettings

/** The workflow's remembered choices, per use case. */
object SharedPrefsUtil {
    private const val PREFS = "com.lanlazo.misnap.workflow"

    @JvmStatic
    fun setSkipTutorial(context: Context, settings: MiSnapSettings, skip: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean("skipTutorial_${settings.useCase.name}", skip).apply()
    }

    @JvmStatic
    fun getSkipTutorial(context: Context, settings: MiSnapSettings): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("skipTutorial_${settings.useCase.name}", false)
}

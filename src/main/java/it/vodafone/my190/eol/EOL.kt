package it.vodafone.my190.eol

import android.net.Uri
import it.vodafone.my190.mobileservices.models.EOLDto

/**
 * End-of-life notice shown at startup: a warning can be dismissed and startup goes on, a blocking
 * one stops the app on its dialog.
 */
sealed class EOL(
    val title: String,
    val description: String,
    val action: Action
) {
    class Action(val label: String, val deepLink: Uri)

    class EOLWarning(title: String, description: String, action: Action, val cancelLabel: String) :
        EOL(title, description, action)

    class EOLBlocking(title: String, description: String, action: Action) :
        EOL(title, description, action)

    companion object {
        /**
         * Null when there is no notice, its type is unknown, it lacks an action, or it lists versions
         * that do not include [appVersion], by default this app's version (a null version matches
         * any list).
         */
        fun fromEOLInfo(eolInfo: EOLDto?, appVersion: String? = "14.4.0"): EOL? {
            val info = eolInfo ?: return null
            val versions = info.versions
            if (appVersion != null && !versions.isNullOrEmpty() && appVersion !in versions) return null
            val actionUrl = info.actionUrl?.takeIf { it.isNotBlank() } ?: return null
            val action = Action(info.actionLabel.orEmpty(), Uri.parse(actionUrl))
            return when (info.type?.lowercase()) {
                "warning" -> EOLWarning(info.title.orEmpty(), info.description.orEmpty(), action, info.cancelLabel.orEmpty())
                "blocking" -> EOLBlocking(info.title.orEmpty(), info.description.orEmpty(), action)
                else -> null
            }
        }
    }
}

package it.vodafone.my190.deeplinking

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import it.vodafone.my190.activity.OnActivityPerformer
import it.vodafone.my190.main.MainActivity

/**
 * Utility class responsible for executing a DeepLink
 *
 * @param context used to start the activity for the Intent
 * @param onActivityPerformer hands the Intent to MainActivity when it is available
 */
class DeepLinkExecutor(
    private val context: Context,
    private val onActivityPerformer: OnActivityPerformer
) {

    /**
     * Create the Intent object from the Uri for the deepLink
     *
     * @param uri the deepLink url
     * @param extras extra params
     * @return the Intent
     */
    private fun createIntent(uri: Uri, extras: Bundle?): Intent {
        return Intent(Intent.ACTION_VIEW, uri).apply {
            // Needed because context need not be an Activity. Starting an activity from a
            // non-Activity context without NEW_TASK throws.
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
            extras?.let { putExtras(it) }
        }
    }

    /**
     * Add query params "internal" and "source" to the deep-link
     *
     * @param originalUri the original deepLink url
     * @param source the source of the deepLink
     * @return the Uri with the appended params
     */
    private fun appendParams(originalUri: Uri, source: String?): Uri {
        return originalUri.buildUpon().apply {
            // buildUpon keeps the existing query. An earlier "internal" stays, and this one is
            // appended rather than replacing it.
            appendQueryParameter("internal", "true")
            // A null or blank source adds no "source" parameter.
            source
                ?.takeIf { it.isNotBlank() }
                ?.let { appendQueryParameter("source", it) }
        }.build()
    }


    /**
     * Decides how to execute the deeplink
     *
     * @param originalUri the original deeplink url
     * @param source the source of the deeplink
     * @param extras extra params
     */
    fun execute(originalUri: Uri, source: String? = null, extras: Bundle? = null) {
        val uri = appendParams(originalUri, source)
        val intent = createIntent(uri, extras)

        // Both branches use the same Intent, so the appended params and extras reach either path.
        val startActivity = { context.startActivity(intent) }
        val executeAnchor = {
            onActivityPerformer.runWhenReadyOrElse(
                block = {
                    if (it is MainActivity) it.processIntent(intent, true)
                },
                elseBlock = { startActivity() }
            )
        }

        // myvfit anchors stay in the app. Any other scheme goes to the system through
        // startActivity.
        if (uri.isMyVfUri()) executeAnchor() else startActivity()
    }

    /**
     * entrypoint for deeplink execution
     *
     * @param anchor the anchor link to execute
     * @param source the source of the deeplink
     * @param extras extra params
     */
    fun executeAnchor(anchor: String, source: String? = null, extras: Bundle? = null) {
        // Blank anchors are dropped silently and nothing is started.
        anchor
            .takeIf { it.isNotBlank() }
            ?.let { execute(originalUri = Uri.parse(it), source = source, extras = extras) }
    }
}

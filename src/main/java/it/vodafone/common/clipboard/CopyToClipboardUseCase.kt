package it.vodafone.common.clipboard

import android.content.Context

/**
 * Copies silently except on API 29–30, where a toast confirms the copy.
 */
internal class CopyToClipboardUseCase(private val context: Context) {
    fun copyToClipboard(params: CopyToClipboardParams) {
        context.copyToClipboardWithNotice(
            textCopied = params.textCopied,
            textToastNotification = params.textToastNotification
        )
    }
}

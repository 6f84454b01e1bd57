/*
 * Injectable wrapper that copies text using the application context by delegating to
 * copyToClipboardWithNotice, which shows the toast message only on API levels 29 and 30.
 */
package it.vodafone.common.clipboard

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CopyToClipboardUseCase @Inject constructor(@ApplicationContext private val context: Context) {
    fun copyToClipboard(params: CopyToClipboardParams) {
        context.copyToClipboardWithNotice(
            textCopied = params.textCopied,
            textToastNotification = params.textToastNotification
        )
    }
}

package it.vodafone.common.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast

/**
 * Replaces the current primary clip; text is copied as plain text under the given label.
 */
internal fun Context.setClipboardText(label: String, text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * A null text or null receiver copies nothing; the copied text doubles as the clip label.
 */
private fun Context?.copyTextIfPresent(textCopied: String?) {
    val context = this
    textCopied?.let {
        context?.setClipboardText(textCopied, textCopied)
    }
}

/**
 * This function will use a toast as info message in case of Android versions between 10 and 11.
 * On other versions the text is only copied.
 */
internal fun Context?.copyToClipboardWithNotice(textCopied: String?, textToastNotification: String) {
    // Only API 29 and 30 show the toast; every other version copies without feedback.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
        copyWithToast(textCopied = textCopied, textToastNotification = textToastNotification)
    } else {
        copyTextIfPresent(textCopied)
    }
}

/**
 * The toast is shown even when textCopied is null and nothing was copied.
 */
private fun Context?.copyWithToast(textCopied: String?, textToastNotification: String) {
    copyTextIfPresent(textCopied)
    this?.let {
        Toast.makeText(it, textToastNotification, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Holds the text to copy and the toast message passed to CopyToClipboardUseCase.
 */
package it.vodafone.common.clipboard

data class CopyToClipboardParams(
    val textCopied: String,
    val textToastNotification: String
)

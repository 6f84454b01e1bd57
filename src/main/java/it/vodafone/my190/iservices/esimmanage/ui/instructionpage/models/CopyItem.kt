/*
 * Holds a title, the text to copy and its button label.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

data class CopyItem(
    val title: String,
    val copiedText: String,
    val buttonText: String )

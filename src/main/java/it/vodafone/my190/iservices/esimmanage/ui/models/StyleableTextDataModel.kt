/*
 * Text plus the substrings of it meant to be shown bold.
 */
package it.vodafone.my190.iservices.esimmanage.ui.models

data class StyleableTextDataModel(
    val text: String = "",
    val boldPartOfText: List<String> = emptyList()
)

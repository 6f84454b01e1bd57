/*
 * Holds header display strings as plain text; the button configuration is optional and defaults to
 * null.
 */
package it.vodafone.my190.iservices.main.data.models

data class LocalIServicesHeaderModel(
    val currentAmount: String,
    val phoneNumber: String,
    val headerTitle: String,
    val headerAppendedText: String,
    val headerButtonConfiguration: LocalIServicesHeaderButtonConfiguration? = null
)

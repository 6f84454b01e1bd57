/*
 * Holds SIM codes where only puk is non-null and others nullable.
 */
package it.vodafone.my190.useritem.data.model

data class SimDetails(
    val pin: String?,
    val puk: String,
    val activationCode: String?,
    val magnoliaConfirmationCode: String?
)

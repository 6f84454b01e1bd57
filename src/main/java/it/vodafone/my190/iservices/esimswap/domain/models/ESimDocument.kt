/*
 * Document image carried as Base64 text; file type defaults to jpg.
 */
package it.vodafone.my190.iservices.esimswap.domain.models

data class ESimDocument(
    val imageBase64: String,
    val fileType: String = "jpg"
)

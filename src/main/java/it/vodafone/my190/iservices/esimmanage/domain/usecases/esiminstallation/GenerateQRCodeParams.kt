/*
 * Holds the text to encode and the QR bitmap's side length.
 */
package it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation

data class GenerateQRCodeParams(val text: String, val width: Int)

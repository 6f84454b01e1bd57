/*
 * Holds the name, price, price frequency and dates of a product detail header, all as strings.
 */
package it.vodafone.my190.iservices.activeoffersdetails.models

data class ProductDetailHeader(
    val name: String,
    val price: String,
    val priceFrequency: String,
    val expirationDate: String,
    val activationDate: String
)

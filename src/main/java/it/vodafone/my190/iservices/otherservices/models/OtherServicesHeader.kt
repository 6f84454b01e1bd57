/*
 * Immutable header data with three string fields: icon, description and price.
 */
package it.vodafone.my190.iservices.otherservices.models

data class OtherServicesHeader(
    val icon : String,
    val description : String,
    val price : String
)

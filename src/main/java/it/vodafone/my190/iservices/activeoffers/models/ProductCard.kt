/*
 * Common sealed base type for the card models listed in a UISection.
 */
package it.vodafone.my190.iservices.activeoffers.models

sealed class ProductCard

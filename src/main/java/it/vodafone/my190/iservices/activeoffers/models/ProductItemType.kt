/*
 * Tells SIM-based products apart from landline products.
 */
package it.vodafone.my190.iservices.activeoffers.models

enum class ProductItemType {Sim, Landline }

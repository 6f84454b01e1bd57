/*
 * Groups the sim, contract and landline selector entries, each defaulting when absent.
 */
package it.vodafone.my190.model.net.configuration

data class SelectorItems(
    val sim: Sim = Sim(),
    val contract: Contract = Contract(),
    val landline: Landline = Landline(),
)

/*
 * Holds a screen's title, subtitle and the SIM cards it lists.
 */
package it.vodafone.my190.iservices.infosim.model

data class InfoSim(
    var title: String,
    val subtitle: String,
    var infoSimCardList: List<InfoSimCard>
)

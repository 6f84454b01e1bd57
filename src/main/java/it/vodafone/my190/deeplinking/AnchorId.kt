/*
 * Declares empty nested objects under one namespace; none holds members or state.
 */
package it.vodafone.my190.deeplinking

@Suppress("unused")
object AnchorId {
    object App

    object IdLogin

    object SmartPowerConsumption

    object WiFiSeven

    object ESimFlow

    object IServicesTabs

    object DeactivationSurvey
}

/*
 * Declares empty nested namespace objects; none carries members, values or behavior.
 */
package it.vodafone.my190.deeplinking

@Suppress("unused")
object AnchorPath {
    object ESimPages

    object SPCPages

    object WiFiPages

    object IServicesTabs

    object SPIDPages

    object IdLoginPages
}

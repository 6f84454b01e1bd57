/*
 * Landing page content after mapping, where every part may be null.
 */
package it.vodafone.my190.smartbackup.data.models

data class LandingPageDataModel(
    val header: UiHeader?,
    val secondaryCta: UiCta?,
    val primaryCta: UiCta?,
    val cards: List<UiCard>?
)

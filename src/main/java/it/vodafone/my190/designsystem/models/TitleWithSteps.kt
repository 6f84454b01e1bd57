/*
 * Groups a title and a list of steps, each made of HybridText pieces.
 */
package it.vodafone.my190.designsystem.models

data class TitleWithSteps(
    val title: List<HybridText>,
    val steps: List<HybridText>
)

/*
 * Holds a survey's sticky ID and its delay in milliseconds.
 */
package it.vodafone.my190.stickyfeed.data.models

data class NativeSurveyData(
    val stickyID: String?,
    val delay: Long?
)

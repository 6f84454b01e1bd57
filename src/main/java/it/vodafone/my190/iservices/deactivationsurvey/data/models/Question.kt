package it.vodafone.my190.iservices.deactivationsurvey.data.models

/**
 * One answer option of the deactivation survey; questionType names the survey shown next.
 */
data class Question(
    val title: String,
    val questionType: String
)

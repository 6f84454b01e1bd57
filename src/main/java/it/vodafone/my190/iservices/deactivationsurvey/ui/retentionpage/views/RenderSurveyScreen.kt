package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.views

import androidx.compose.runtime.Composable

/**
 * Renders the survey screen by delegating entirely to SurveyMainCard().
 */
@Composable
fun RenderSurveyScreen() {
    SurveyMainCard()
}

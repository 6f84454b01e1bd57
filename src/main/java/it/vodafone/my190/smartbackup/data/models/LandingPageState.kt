/*
 * Result of a landing page load: Valid holds the mapped data, and Invalid holds an optional error
 * code and message.
 */
package it.vodafone.my190.smartbackup.data.models

sealed class LandingPageState {
    data class Invalid(
        val code: String? = null,
        val message: String? = null
    ) : LandingPageState()

    data class Valid(val landingData: LandingPageDataModel) : LandingPageState()
}

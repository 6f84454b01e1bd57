/*
 * Represents the outcome of loading a tutorial: an error with an optional code and message, or a
 * model that may itself be null.
 */
package it.vodafone.my190.tutorial.data.models

sealed class GenericTutorialDataState {

    data class Invalid(
        val code: String? = null,
        val message: String? = null
    ) : GenericTutorialDataState()

    data class Valid(
        val genericTutorialDataModel: GenericTutorialDataModel?
    ) : GenericTutorialDataState()
}

package it.vodafone.mynews.tagging

/**
 * List of news components for Tagging purpose.
 */
object NewsTaggingComponentNames {
}

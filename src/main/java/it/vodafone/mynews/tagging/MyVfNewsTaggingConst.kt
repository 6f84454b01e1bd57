package it.vodafone.mynews.tagging

/**
 * Tagging constants.
 */
object MyVfNewsTaggingConst {
}

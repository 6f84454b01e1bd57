/*
 * Singleton in the tagging package that declares no members.
 */
package it.vodafone.mynews.tagging

object NewsTaggingValue {
}

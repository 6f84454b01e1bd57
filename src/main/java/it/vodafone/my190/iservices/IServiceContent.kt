/*
 * Contract for content that can be asked to refresh itself.
 */
package it.vodafone.my190.iservices

interface IServiceContent {
    fun refreshContent()
}

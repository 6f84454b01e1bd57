/*
 * Common type for article components, identified by their componentType string.
 */
package it.vodafone.mynews.components

interface NewsComponent {
    val componentType: String
}

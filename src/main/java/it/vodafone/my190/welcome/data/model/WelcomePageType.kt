/*
 * Two welcome pages; the fragment picks its tracking strings by these values.
 */
package it.vodafone.my190.welcome.data.model

enum class WelcomePageType {
    TERMS,
    PERMISSIONS
}

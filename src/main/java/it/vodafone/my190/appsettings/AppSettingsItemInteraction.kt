/*
 * Declares an empty interface with no members or state.
 */
package it.vodafone.my190.appsettings

interface AppSettingsItemInteraction

package it.vodafone.common

/**
 * Marker interface representing a back event.
 */
interface BackEvent

package com.lorrania.foundation.analytics

/**
 * Returns the component owner (for tracking purpose)
 * @return String
 */
internal fun getComponentOwner() = "OnePlatform"

/*
 * Holds the four localized-text keys that a relative "last updated" label chooses between.
 */
package com.lorrania.mva10.framework.dashboard.functions

data class LastUpdatedTimeKeys(
    val justUpdatedKey: String,
    val lastUpdatedMinuteKey: String,
    val lastUpdatedMultipleMinutesKey: String,
    val lastUpdatedTimeStampKey: String,
)

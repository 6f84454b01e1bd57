package com.ixvoza.idsdk.id.constants

/**
 * The level of assurance of the current login, taken from the acr of the last tokens stored
 * (its last segment, e.g. "gold" for "urn:vodafone:loa:gold"); empty before any login.
 */
object Loa {
    @Volatile
    var level: String = ""
        private set

    fun update(acr: String?) {
        level = acr?.substringAfterLast(':') ?: ""
    }

    fun current(): String = level

    fun getCurrentLevel(): String = level
}

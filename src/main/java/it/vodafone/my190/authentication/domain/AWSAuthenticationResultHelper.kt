/*
 * Two hooks: one runs after authentication succeeds, the other wipes authentication data.
 */
package it.vodafone.my190.authentication.domain

interface AWSAuthenticationResultHelper {
    fun handleAuthenticationSuccess()
    fun clearAuthenticationData()
}

/*
 * Failure result carrying a code and an optional message.
 */
package it.vodafone.my190.authentication.data.model

class InvalidAuthentication(val code: String, val message: String? = null) : Authentication

/*
 * Failure result of adding a number, carrying its error code string.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

class InvalidNumberAdding(val code: String) : MFAAddNumber

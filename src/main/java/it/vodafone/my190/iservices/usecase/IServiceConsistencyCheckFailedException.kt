/*
 * Raised by the consistency check when a number and tab clash.
 */
package it.vodafone.my190.iservices.usecase

class IServiceConsistencyCheckFailedException(message: String) : Exception(message)

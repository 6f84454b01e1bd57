/*
 * Outcome of a passed consistency check: the number's family-member flag.
 */
package it.vodafone.my190.iservices.usecase

data class IServiceConsistencyCheckUseCaseResult(
    val isFamilyMember: Boolean
)

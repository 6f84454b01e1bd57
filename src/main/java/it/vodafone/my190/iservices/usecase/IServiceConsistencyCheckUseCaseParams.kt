/*
 * Input to the consistency check; both fields may be null.
 */
package it.vodafone.my190.iservices.usecase

data class IServiceConsistencyCheckUseCaseParams(
    val msisdn: String?,
    val selectedTabItem: String?
)

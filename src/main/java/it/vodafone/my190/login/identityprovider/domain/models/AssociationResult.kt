package it.vodafone.my190.login.identityprovider.domain.models

/**
 * Where to send a user whose identity is not yet associated with the account: the association
 * (cerebro) page URL, empty when remote config has none.
 */
data class AssociationResult(val url: String)

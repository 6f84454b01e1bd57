/*
 * Holds mutable, optional deep-link attributes with defaults. It is open for subclassing and
 * carries no logic.
 */
package it.vodafone.my190.deeplinking

@Suppress("unused")
open class DeepLinkExt(
    var iServicesSelectedTab: String? = null,
    var ignoreTypeCheck: Boolean = false,
    var isFamilyMember: Boolean = false,
    var sharedCode: String? = null,
    var pushChecker: String? = null,
    var messageId: String? = null,
)

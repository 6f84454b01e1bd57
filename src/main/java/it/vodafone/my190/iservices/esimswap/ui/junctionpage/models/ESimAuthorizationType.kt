/*
 * Lists the two ways an eSIM swap can be authorized.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.models

enum class ESimAuthorizationType {
    SPID, IDENTITY_DOCUMENT
}

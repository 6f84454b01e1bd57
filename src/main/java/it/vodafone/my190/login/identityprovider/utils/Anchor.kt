/*
 * Nested empty singletons with no members, usable only as namespaces.
 */
package it.vodafone.my190.login.identityprovider.utils

object Anchor {
    object Param
}

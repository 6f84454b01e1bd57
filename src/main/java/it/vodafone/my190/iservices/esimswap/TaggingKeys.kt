/*
 * An empty singleton object with no members, declared in this package.
 */
package it.vodafone.my190.iservices.esimswap

object TaggingKeys

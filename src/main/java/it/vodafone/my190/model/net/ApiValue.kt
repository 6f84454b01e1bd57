/*
 * Declares ApiValue as a singleton object with no members.
 */
package it.vodafone.my190.model.net

object ApiValue

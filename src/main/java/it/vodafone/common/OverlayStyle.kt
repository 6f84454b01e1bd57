/*
 * Declares OverlayStyle as an empty singleton object with no members.
 */
package it.vodafone.common

object OverlayStyle

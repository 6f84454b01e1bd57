/*
 * Declares TestTags as an empty singleton object with no members.
 */
package it.vodafone.my190.login.identityprovider.views.junctionpage

object TestTags

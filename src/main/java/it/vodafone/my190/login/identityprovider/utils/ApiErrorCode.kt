/*
 * Singleton object that declares no members.
 */
package it.vodafone.my190.login.identityprovider.utils

object ApiErrorCode

/*
 * Declares an empty singleton object with no constants or members.
 */
package it.vodafone.common

object ApiErrorCode

/*
 * Exception with no message or cause, so its type is the whole signal.
 */
package com.ixvoza.idsdk.id.exceptions

class WrongPasswordException :
    Exception()

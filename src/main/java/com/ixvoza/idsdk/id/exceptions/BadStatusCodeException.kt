/*
 * Exception with no message or cause, so only its type identifies the failure.
 */
package com.ixvoza.idsdk.id.exceptions

class BadStatusCodeException :
    Exception()

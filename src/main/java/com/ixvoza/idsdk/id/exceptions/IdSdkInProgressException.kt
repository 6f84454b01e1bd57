/*
 * Exception with no message or cause, so callers tell it apart purely by its class.
 */
package com.ixvoza.idsdk.id.exceptions

class IdSdkInProgressException :
    Exception()

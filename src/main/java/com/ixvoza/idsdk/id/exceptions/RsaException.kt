/*
 * Exception that always wraps the underlying cause passed in at construction.
 */
package com.ixvoza.idsdk.id.exceptions

class RsaException(rootCause: Throwable) :
    Exception(rootCause)

/*
 * Exception that wraps either a cause or a message, with constructors limited to this module.
 */
package com.ixvoza.idsdk.id.exceptions

class AesException : Exception {
    internal constructor(cause: Throwable) : super(cause)
    internal constructor(message: String?) : super(message)
}

/*
 * Public flow labels, unlike the internal constant holders beside it.
 */
package com.ixvoza.idsdk.id.constants

object Flow {
    const val sdkInitializationFlow = "sdk initialization"
    const val authenticationFlow = "authentication"
}

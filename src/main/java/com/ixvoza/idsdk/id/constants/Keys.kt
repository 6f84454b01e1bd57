/*
 * Name strings for the client setup entry and two symmetric keys.
 */
package com.ixvoza.idsdk.id.constants

internal object  Keys {
    val clientSetupKey = "client_setup"

    val defaultSymmetricKey = "default_symmetric"
    val fingerprintAuthSymmetricKey = "fingerprint_auth_symmetric"
}

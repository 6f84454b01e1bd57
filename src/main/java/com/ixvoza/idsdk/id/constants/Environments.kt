/*
 * Lists the identity server URLs for each environment and the built-in pin sets that CertfPinner
 * uses when no pins are stored. The override property is read again from the system properties on
 * every access and is null when unset.
 */
package com.ixvoza.idsdk.id.constants

import com.ixvoza.idsdk.id.network.resbody.Certificates

internal object Environments {

    /**
     * A setting (system property "idsdk.server.url", e.g. a local test server) that, when set,
     * replaces the identity server of every environment and the analytics hosts below.
     */
    val serverUrlOverride: String?
        get() = System.getProperty("idsdk.server.url")

    val devUrl = "https://idauth.dev.example"
    val stagingRefUrl = "https://idauth.stagingref.example"
    val prodUrl = "https://idauth.prod.example/"
    val localGatewayUrl = "http://idgw.local.example:8084/"
    /**
     * Each set pairs one host with pins in OkHttp's sha256/ base64 form. All three sets end with
     * the same two pins, so only the first pin differs between hosts.
     */
    val stagingRefCertificates = Certificates("stagingref.id.example", arrayOf("sha256/e6njUM4qbxFp2T8RROc4b5fjWQZUEdF0QmYqJCsCjqs=",
        "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=",
        "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E="))
    val stagingCertificates = Certificates("staging.id.example", arrayOf("sha256/+uQWA4YUI8bS2fIcNOjS8zSuKLCCw4p8K2eFa+Nw8q0=",
        "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=",
        "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E="))
    val idgwCertificates = Certificates("idgw.prod.id.example", arrayOf("sha256/un+I7ClL1M/E029pjGzoOOUMfxT+JA4Z1Y9KLogrEkA=",
        "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=",
        "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E="))

}

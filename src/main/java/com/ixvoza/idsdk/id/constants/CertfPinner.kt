/*
 * Builds the OkHttp certificate pinner for SDK connections. Pins come from the JSON stored in app
 * preferences, or from built-in pins chosen by the stored environment URL when nothing is stored.
 * Stored pins fully replace the built-in ones; the two sources are never merged.
 */
package com.ixvoza.idsdk.id.constants

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.ixvoza.idsdk.id.network.resbody.Certificates
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import okhttp3.CertificatePinner

internal class CertfPinner {

    companion object {
        fun createCertificatePinner(context: Context?): CertificatePinner {
            val certificatePinnerBuilder = CertificatePinner.Builder()
            // Precondition: context must be non-null and AppSharedPreference must return an
            // instance, or the !! operators throw NullPointerException.
            val appPref = AppSharedPreference.getInstance(context!!)
            val gson = Gson();
            val certificatesJson = appPref!!.getCertificateJson()

            if (TextUtils.isEmpty(certificatesJson)) {
                // No stored pins: use the built-in pins for the configured environment
                val certificates = when {
                    // The stored URL must equal one of these strings, ignoring case only. A prod
                    // URL saved without its trailing slash matches nothing, so the pinner is built
                    // with no pins.
                    appPref.getEnvUrl().equals(Environments.devUrl, ignoreCase = true) -> Environments.stagingCertificates
                    appPref.getEnvUrl().equals(Environments.stagingRefUrl, ignoreCase = true) -> Environments.stagingRefCertificates
                    appPref.getEnvUrl().equals(Environments.prodUrl, ignoreCase = true) -> Environments.idgwCertificates
                    else -> null
                }
                if (certificates != null) {
                    val domain = certificates.domain
                    val hash = certificates.hash
                    certificatePinnerBuilder.add(domain, *hash)
                }
            } else {
                val certificatesFromPref = gson.fromJson(certificatesJson, Array<Certificates>::class.java)
                certificatesFromPref?.forEach {
                    val domain = it.domain
                    val hash = it.hash
                    certificatePinnerBuilder.add(domain, *hash)
                }
            }

            return certificatePinnerBuilder.build()
        }
    }
}

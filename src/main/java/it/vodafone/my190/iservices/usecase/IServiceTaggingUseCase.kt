/*
 * Builds analytics tagging params by copying the bundle's icmp and ecmp strings under querystring
 * attribute keys, skipping missing or empty values. Example: icmp empty, ecmp set → only the ecmp
 * key.
 */
package it.vodafone.my190.iservices.usecase

import android.os.Bundle

class IServiceTaggingUseCase {

    fun buildTaggingParams(
        bundle: Bundle
    ): HashMap<String, String> = hashMapOf<String, String>().apply {
        bundle.getString("icmp")?.takeIf { it.isNotEmpty() }
            ?.let { put("page.attributes.querystring.icmp", it) }
        bundle.getString("ecmp")?.takeIf { it.isNotEmpty() }
            ?.let { put("page.attributes.querystring.ecmp", it) }
    }
}

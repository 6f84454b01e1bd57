/*
 * Pairs a domain with an array of hash strings, mapped to JSON through Gson field annotations.
 */
package com.ixvoza.idsdk.id.network.resbody

import com.google.gson.annotations.SerializedName

class Certificates(
    @field:SerializedName("domain") var domain: String,
    @field:SerializedName("hash") var hash: Array<String>
)

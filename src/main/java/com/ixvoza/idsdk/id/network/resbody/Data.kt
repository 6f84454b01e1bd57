/*
 * Gson model with two private nullable strings, `redirectUri` and `state`, and no accessors.
 */
package com.ixvoza.idsdk.id.network.resbody

import com.google.gson.annotations.SerializedName

class Data
{
    @SerializedName("redirectUri")
    private var redirectUri: String? =  null

    @SerializedName("state")
    private var state: String? =  null
}

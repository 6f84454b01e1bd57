/*
 * Gson request body for a token exchange, sending an access token, exchange type, target client id
 * and market under snake_case keys; every field is private and nullable.
 */
package com.ixvoza.idsdk.id.network.reqbody

import com.google.gson.annotations.SerializedName

class TokenExchangeReqBody {

    @SerializedName("access_token")
    private var accessToken: String? = null

    @SerializedName("exchange_type")
    private var exchangeType: String? = null

    @SerializedName("target_client_id")
    private var targetClientId: String? = null

    @SerializedName("market")
    private var market: String? = null

}

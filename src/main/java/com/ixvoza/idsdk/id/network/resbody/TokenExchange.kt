/*
 * Holds a token-exchange payload: a market, an OAuth token, an exchange type and a target client
 * id. Gson maps it through its SerializedName keys, and it can be passed between Android
 * components as a Parcelable.
 */
package com.ixvoza.idsdk.id.network.resbody

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TokenExchange protected constructor(parcel: Parcel) : Parcelable {

    @SerializedName("market")
    private val market: String? = parcel.readString()

    @SerializedName("oauthToken")
    private val oAuthToken: AccessTokenResponse.OAuthToken? =
        parcel.readParcelable(AccessTokenResponse.OAuthToken::class.java.classLoader)

    @SerializedName("exchange_type")
    private val exchangeType: String? = parcel.readString()

    @SerializedName("target_client_id")
    private val targetClientId: String? = parcel.readString()

    /**
     * Writes the fields in exactly the order the property initializers read them: string,
     * parcelable, string, string. Changing one order without the other shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(market)
        dest.writeParcelable(oAuthToken, flags)
        dest.writeString(exchangeType)
        dest.writeString(targetClientId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenExchange> {
        override fun createFromParcel(parcel: Parcel): TokenExchange {
            return TokenExchange(parcel)
        }

        override fun newArray(size: Int): Array<TokenExchange?> {
            return arrayOfNulls(size)
        }
    }
}

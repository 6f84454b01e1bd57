/*
 * Models a token response parsed by Gson and passed between Android components as a `Parcelable`:
 * an optional biometric key challenge plus a nested `OAuthToken`. Both classes write their fields
 * in a fixed order and read them back in that same order in their protected `Parcel` constructors.
 * The companion's `saveTokens` copies the token fields into `AppSharedPreference`. It stores an
 * absolute expiry time derived from `expires_in`, updates `Loa` with `acr`, and keeps the
 * biometric challenge only when the caller's `from` tag names an access-token flow.
 */
package com.ixvoza.idsdk.id.network.resbody

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.ixvoza.idsdk.id.constants.Loa
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.utils.Printer
import java.util.concurrent.TimeUnit

class AccessTokenResponse : Parcelable {

    class OAuthToken : Parcelable {

        @SerializedName("access_token")
        var accessToken: String? = null
            private set

        @SerializedName("token_type")
        var tokenType: String? = null
            private set

        @SerializedName("refresh_token")
        var refreshToken: String? = null
            private set

        @SerializedName("expires_in")
        var expiresIn: Long = 0
            private set

        @SerializedName("sub")
        var sub: String? = null
            private set

        @SerializedName("acr")
        var acr: String? = null
            private set

        /**
         * Has no getter; it survives parcelling but is not read by `saveTokens`.
         */
        @SerializedName("id_token")
        private val idToken: String?

        protected constructor(parcel: Parcel) {
            // Read in the same order as writeToParcel writes
            accessToken = parcel.readString()
            // Refresh token is read before token type, matching the write order rather than the
            // declaration order.
            refreshToken = parcel.readString()
            tokenType = parcel.readString()
            sub = parcel.readString()
            acr = parcel.readString()
            // The one long sits between strings, so reading it out of place would shift every
            // later field.
            expiresIn = parcel.readLong()
            idToken = parcel.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(accessToken)
            dest.writeString(refreshToken)
            dest.writeString(tokenType)
            dest.writeString(sub)
            dest.writeString(acr)
            dest.writeLong(expiresIn)
            dest.writeString(idToken)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OAuthToken> {
            override fun createFromParcel(parcel: Parcel): OAuthToken {
                return OAuthToken(parcel)
            }

            override fun newArray(size: Int): Array<OAuthToken?> {
                return arrayOfNulls(size)
            }
        }

    }

    @SerializedName("biometric_key_challenge")
    var biometricKeyChallenge: String? = null
        private set

    @SerializedName("oauthToken")
    var oAuthToken: OAuthToken? = null
        private set

    protected constructor(parcel: Parcel) {
        this.biometricKeyChallenge = parcel.readString()
        // Passes `OAuthToken`'s class loader so the nested parcelable can be unmarshalled; a token
        // written as null reads back as null.
        this.oAuthToken = parcel.readParcelable<OAuthToken>(OAuthToken::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.biometricKeyChallenge)
        // `writeParcelable` records the class name before `OAuthToken`'s own output, which is what
        // `readParcelable` expects.
        dest.writeParcelable(this.oAuthToken, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessTokenResponse> {


        override fun createFromParcel(parcel: Parcel): AccessTokenResponse {
            return AccessTokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<AccessTokenResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Persists one response into preferences; `from` is a caller tag that only decides whether
         * the biometric challenge is stored.
         */
        fun saveTokens(
            accessTokenResponse: AccessTokenResponse, printer: Printer,
            appPref: AppSharedPreference, from: String
        ) {
            val token = accessTokenResponse.oAuthToken

            // `token!!` throws `NullPointerException` when the response has no `oauthToken`,
            // before anything is written.
            printer.print("accessToken present: " + (token!!.accessToken != null))
            // Each `!!` below throws if that field is null, leaving any earlier preference writes
            // in place.
            appPref.putValue(Prefs.accessTokenKey, token.accessToken!!)
            appPref.putValue(Prefs.accessTokenTypeKey, token.tokenType!!)
            printer.print("System.currentTimeMillis: " + System.currentTimeMillis())
            printer.print(
                "saveTime expiry: " + (System.currentTimeMillis()
                        + TimeUnit.SECONDS.toMillis(token.expiresIn))
            )
            // Expiry is stored as epoch milliseconds: now plus `expires_in` seconds. For example,
            // `expires_in` 3600 at now = 1,000,000 ms stores 4,600,000 ms. The clock is read again
            // here, so the stored value can differ slightly from the printed one.
            appPref.putValue(
                Prefs.accessTokenExpireTimeKey, System.currentTimeMillis()
                        + TimeUnit.SECONDS.toMillis(token.expiresIn)
            )

            appPref.putValue(Prefs.accessTokenAcrKey, token.acr!!)
            // Runs after the `acr` preference is written and before the refresh token is stored.
            Loa.update(token.acr)
            appPref.putValue(Prefs.refreshTokenKey, token.refreshToken!!)
            printer.print("acr: " + token.acr!!)
            // The match ignores case, so tags such as "getAccessToken" or "accesstoken" qualify. A
            // null or empty challenge is skipped, which leaves any previously stored challenge
            // untouched.
            if (from.contains("AccessToken",true) && !TextUtils.isEmpty(accessTokenResponse.biometricKeyChallenge)) {
                appPref.putValue(
                    Prefs.biometricKeyChallengeKey,
                    accessTokenResponse.biometricKeyChallenge!!
                )
            }
        }
    }
}

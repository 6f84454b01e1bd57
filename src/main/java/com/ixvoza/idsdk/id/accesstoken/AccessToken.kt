/*
 * Holds an access token with its type, subject, acr and result type, and passes it between Android
 * components as a Parcelable. The public constructor sets all five fields. The Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in the same order that writeToParcel
 * writes them, so the two lists must change together. Only the token has a getter, while toString
 * prints every field.
 */
package com.ixvoza.idsdk.id.accesstoken

import android.os.Parcel
import android.os.Parcelable

class AccessToken : Parcelable {
    private val token: String?
    private val type: String?
    private val sub: String?
    private val acr: String?
    private var resultType: String = ""

    constructor(token: String?, type: String?, sub: String?, acr: String?, resultType: String) {
        this.token = token
        this.type = type
        this.sub = sub
        this.acr = acr
        this.resultType = resultType
    }

    protected constructor(`in`: Parcel) {
        token = `in`.readString()
        type = `in`.readString()
        sub = `in`.readString()
        acr = `in`.readString()
        // If the parcel holds a null here, toString turns it into the four-letter text "null"
        // rather than an empty string.
        resultType = `in`.readString().toString()
    }

    fun getToken(): String? {
        return token
    }

    override fun toString(): String {
        // The printed form includes the raw token value.
        return "AccessToken{" +
                "token='" + token + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", sub='" + sub + '\''.toString() +
                ", acr='" + acr + '\''.toString() +
                ", resultType='" + resultType + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(type)
        dest.writeString(sub)
        dest.writeString(acr)
        dest.writeString(resultType)
    }

    companion object CREATOR : Parcelable.Creator<AccessToken> {
        override fun createFromParcel(parcel: Parcel): AccessToken {
            return AccessToken(parcel)
        }

        override fun newArray(size: Int): Array<AccessToken?> {
            return arrayOfNulls(size)
        }
    }
}

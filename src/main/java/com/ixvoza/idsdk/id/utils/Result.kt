/*
 * Holds one SDK response: Gson fills the fields from JSON by their serialized names, and the
 * object moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same sixteen values in the same order, nested token, user and
 * authorization objects included. Any added field therefore needs a matching write and read at the
 * same position.
 */
package com.ixvoza.idsdk.id.utils

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvoza.idsdk.id.accesstoken.AccessToken
import com.ixvoza.idsdk.id.network.resbody.AuthorizationDetails
import com.ixvoza.idsdk.id.network.resbody.TokenExchange
import com.ixvoza.idsdk.id.network.resbody.TokenSharedCode
import com.ixvoza.idsdk.id.userinfo.UserInfo

import kotlin.jvm.JvmField

class Result : Parcelable {
    @SerializedName("code")
    @JvmField
    var code: Int = 0

    @SerializedName("apiCode")
    private var apiCode: Int = 0

    @SerializedName("count")
    private var count: Int = 0

    @SerializedName("message")
    @JvmField
    var message: String? = null

    @SerializedName("data")
    var data: String? = null
    @SerializedName("url")
    var url: String? = null


    @SerializedName("accessToken")
    @JvmField
    var accessToken: AccessToken? = null

    /**
     * Gson skips transient fields, so the JSON key code fills only the Int code field; this string
     * travels only through the parcel.
     */
    @SerializedName("code")
    @Transient
    private var responseCode: String? = null

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("authorizationDetails")
    private var authorizationDetails: AuthorizationDetails? = null

    @SerializedName("userinfo")
    private var userInfo: UserInfo? = null

    private var tokenExchange: TokenExchange? = null
    @JvmField
    var tokenSharedCode: TokenSharedCode? = null

    constructor()

    /**
     * Only code, apiCode and message appear, so tokens and user data stay out of logged text.
     */
    override fun toString(): String {
        return "Result code: '$code', apiCode: '$apiCode', message: '$message'"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * subCode and subMessage are written last, after tokenSharedCode, and the Parcel constructor
     * reads them back at that same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.code)
        dest.writeInt(this.apiCode)
        dest.writeInt(this.count)
        dest.writeString(this.message)
        dest.writeString(this.data)
        dest.writeString(this.url)
        dest.writeParcelable(this.accessToken, flags)
        dest.writeString(this.responseCode)
        dest.writeString(this.status)
        dest.writeString(this.reason)
        dest.writeParcelable(this.authorizationDetails, flags)
        dest.writeParcelable(this.userInfo, flags)
        dest.writeParcelable(this.tokenExchange, flags)
        dest.writeParcelable(this.tokenSharedCode, flags)
        dest.writeInt(subCode)
        dest.writeString(subMessage)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcel uses to rebuild
     * Result objects and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            return Result(parcel)
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in exactly the write order; a nested object written as null comes back as null, and
     * each readParcelable uses that type's own class loader.
     */
    protected constructor(parcel: Parcel) {
        subMessage = ""
        this.code = parcel.readInt()
        this.apiCode = parcel.readInt()
        this.count = parcel.readInt()
        this.message = parcel.readString()
        this.data = parcel.readString()
        this.url = parcel.readString()
        this.accessToken = parcel.readParcelable(AccessToken::class.java.classLoader)
        this.responseCode = parcel.readString()
        this.status = parcel.readString()
        this.reason = parcel.readString()
        this.authorizationDetails = parcel.readParcelable(AuthorizationDetails::class.java.classLoader)
        this.userInfo = parcel.readParcelable(UserInfo::class.java.classLoader)
        this.tokenExchange = parcel.readParcelable(TokenExchange::class.java.classLoader)
        this.tokenSharedCode = parcel.readParcelable(TokenSharedCode::class.java.classLoader)
        subCode = parcel.readInt()!!
        subMessage = parcel.readString()

    }

    /**
     * Although declared after the constructors, this initializer runs before the Parcel
     * constructor body, which then replaces the value with the one read from the parcel.
     */
    @SerializedName("subCode")
    @JvmField
    var subCode: Int = 0

    @SerializedName("subMessage")
    @JvmField
    var subMessage: String? = ""

}

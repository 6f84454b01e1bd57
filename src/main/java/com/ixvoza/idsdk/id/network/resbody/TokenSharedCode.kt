/*
 * Holds a shared-code token payload: a market, a nested SharedCode, an exchange type and a target
 * client id. Gson maps it through SerializedName keys, and it can be parcelled. The outer and
 * nested classes each read their fields in declaration order in their constructor and write them
 * back in the same order. The outer class's writeParcelable call embeds the nested object, and its
 * readParcelable call rebuilds it with SharedCode's class loader.
 */
package com.ixvoza.idsdk.id.network.resbody

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TokenSharedCode protected constructor(parcel: Parcel) : Parcelable {

    @SerializedName("market")
    private val market: String? = parcel.readString()

    /**
     * This is the only public field of the outer class, so callers reach the code through
     * sharedCode?.sharedCode.
     */
    @SerializedName("shareCode")
    val sharedCode: SharedCode? = parcel.readParcelable(SharedCode::class.java.classLoader)

    @SerializedName("exchangeType")
    private val exchangeType: String? = parcel.readString()

    @SerializedName("targetClientId")
    private val targetClientId: String? = parcel.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(market)
        dest.writeParcelable(sharedCode, flags)
        dest.writeString(exchangeType)
        dest.writeString(targetClientId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested code object carries two strings followed by two primitive Longs, so expiresIn and
     * issuedAt can never be null, unlike the string fields.
     */
    class SharedCode protected constructor(parcel: Parcel) : Parcelable {

        @SerializedName("shareCode")
        val sharedCode: String? = parcel.readString()

        @SerializedName("tokenType")
        private val tokenType: String? = parcel.readString()

        @SerializedName("expiresIn")
        private val expiresIn: Long = parcel.readLong()

        @SerializedName("issuedAt")
        private val issuedAt: Long = parcel.readLong()

        /**
         * The write order is string, string, long, long. It must match the order of the property
         * initializers above, or every later value is read into the wrong field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sharedCode)
            dest.writeString(tokenType)
            dest.writeLong(expiresIn)
            dest.writeLong(issuedAt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SharedCode> {
            override fun createFromParcel(parcel: Parcel): SharedCode {
                return SharedCode(parcel)
            }

            override fun newArray(size: Int): Array<SharedCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TokenSharedCode> {
        override fun createFromParcel(parcel: Parcel): TokenSharedCode {
            return TokenSharedCode(parcel)
        }

        override fun newArray(size: Int): Array<TokenSharedCode?> {
            return arrayOfNulls(size)
        }
    }
}

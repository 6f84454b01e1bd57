/*
 * Holds user profile claims parsed from JSON through Gson's SerializedName mapping, and passes
 * them between Android components as a Parcelable.
 */
package com.ixvoza.idsdk.id.userinfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserInfo : Parcelable {
    @SerializedName("sub")
    private var sub: String? = null

    @SerializedName("phone_number")
    private var phoneNumber: String? = null

    @SerializedName("phone_number_verified")
    private var isPhoneNumberVerified: Boolean = false

    @SerializedName("email_verified")
    private var isEmailVerified: Boolean = false

    @SerializedName("email")
    private var email: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans travel as one byte
     * each, where any nonzero byte means true; reordering either side corrupts the data.
     */
    protected constructor(`in`: Parcel) {
        sub = `in`.readString()
        phoneNumber = `in`.readString()
        isPhoneNumberVerified = `in`.readByte().toInt() != 0
        isEmailVerified = `in`.readByte().toInt() != 0
        email = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sub)
        dest.writeString(phoneNumber)
        dest.writeByte((if (isPhoneNumberVerified) 1 else 0).toByte())
        dest.writeByte((if (isEmailVerified) 1 else 0).toByte())
        dest.writeString(email)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime finds the Parcelable factory on the class.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a single biometric key challenge string as a `Parcelable`. The field is set only by Gson
 * or by the `Parcel` constructor, and because it is private with no getter, other classes cannot
 * read it directly.
 */
package com.ixvoza.idsdk.id.network.resbody

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BiometricKeyChallengeResponse : Parcelable {
    @SerializedName("biometric_key_challenge")
    private var biometricKeyChallenge: String? = null

    protected constructor(parcel: Parcel) {
        // Reads the single string written by `writeToParcel`; a null challenge round-trips as
        // null.
        this.biometricKeyChallenge = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.biometricKeyChallenge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BiometricKeyChallengeResponse> {
        override fun createFromParcel(parcel: Parcel): BiometricKeyChallengeResponse {
            return BiometricKeyChallengeResponse(parcel)
        }

        override fun newArray(size: Int): Array<BiometricKeyChallengeResponse?> {
            return arrayOfNulls(size)
        }

    }
}

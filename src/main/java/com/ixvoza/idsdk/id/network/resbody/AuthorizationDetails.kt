/*
 * Holds authorization request details parsed from JSON by Gson and carried between Android
 * components as a `Parcelable`. `writeToParcel` and the protected `Parcel` constructor must handle
 * the fields in exactly the same order. That order mixes a nested `ServiceDetails` parcelable,
 * strings, two longs and a typed `Scopes` array. Only `biometricAuthChallenge` can be read from
 * outside the class; every other field is private.
 */
package com.ixvoza.idsdk.id.network.resbody

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvoza.idsdk.id.network.reqbody.Scopes

class AuthorizationDetails : Parcelable {

    @SerializedName("serviceDetails")
    private var serviceDetails: ServiceDetails? = null

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("biometric_auth_challenge")
    var biometricAuthChallenge: String? = null
        private set

    @SerializedName("loaRequired")
    private var loaRequired: String? = null

    @SerializedName("nonce")
    private var nonce: String? = null

    @SerializedName("message")
    private var message: String? = null

    /**
     * Long values stay 0 when the JSON omits them.
     */
    @SerializedName("created")
    private var created: Long = 0

    @SerializedName("expires_at")
    private var expiresAt: Long = 0

    @SerializedName("serviceName")
    private var serviceName: String? = null

    @SerializedName("remoteDevice")
    private var remoteDevice: String? = null

    @SerializedName("scopes")
    private var scopes: Array<Scopes>? = null

    @SerializedName("authId")
    private var authId: String? = null

    /**
     * No-arg constructor, so an instance can be made without a parcel and its declared
     * initializers run before fields are filled.
     */
    constructor() {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.serviceDetails, flags)
        dest.writeString(this.id)
        dest.writeString(this.biometricAuthChallenge)
        dest.writeString(this.loaRequired)
        dest.writeString(this.nonce)
        dest.writeString(this.message)
        dest.writeLong(this.created)
        dest.writeLong(this.expiresAt)
        dest.writeString(this.serviceName)
        dest.writeString(this.remoteDevice)
        // Written with flag 0 and read back through `Scopes.CREATOR`; a null array is written as a
        // marker and reads back as null.
        dest.writeTypedArray(this.scopes, 0)
        dest.writeString(this.authId)
    }

    protected constructor(parcel: Parcel) {
        // Passes `ServiceDetails`' class loader so the nested parcelable can be unmarshalled;
        // every read below mirrors `writeToParcel` one-to-one.
        this.serviceDetails =
            parcel.readParcelable<ServiceDetails>(ServiceDetails::class.java.classLoader)
        this.id = parcel.readString()
        this.biometricAuthChallenge = parcel.readString()
        this.loaRequired = parcel.readString()
        this.nonce = parcel.readString()
        this.message = parcel.readString()
        this.created = parcel.readLong()
        this.expiresAt = parcel.readLong()
        this.serviceName = parcel.readString()
        this.remoteDevice = parcel.readString()
        this.scopes = parcel.createTypedArray(Scopes.CREATOR)
        this.authId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorizationDetails> {
        override fun createFromParcel(parcel: Parcel): AuthorizationDetails {
            return AuthorizationDetails(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizationDetails?> {
            return arrayOfNulls(size)
        }
    }
}

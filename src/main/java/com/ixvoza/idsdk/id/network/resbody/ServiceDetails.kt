/*
 * Carries a client's display details (description, name, logo URI, policy URI and terms URI),
 * which Gson fills from JSON and which Parcelable lets pass between Android components. The parcel
 * constructor and writeToParcel must keep the same field order, because a Parcel is read back in
 * the order it was written; a new field has to be added at the same position in both.
 */
package com.ixvoza.idsdk.id.network.resbody

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ServiceDetails protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("client_description")
    private var clientDescription: String? = null

    @SerializedName("client_name")
    private var clientName: String? = null

    @SerializedName("logo_uri")
    private var logoUri: String? = null

    @SerializedName("policy_uri")
    private var policyUri: String? = null

    @SerializedName("tos_uri")
    private var tosUri: String? = null

    /**
     * Reads in the order writeToParcel writes; readString gives back null for a null that
     * writeString wrote.
     */
    init {
        clientDescription = `in`.readString()
        clientName = `in`.readString()
        logoUri = `in`.readString()
        policyUri = `in`.readString()
        tosUri = `in`.readString()
    }

    /**
     * Holds no file descriptors, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientDescription)
        dest.writeString(clientName)
        dest.writeString(logoUri)
        dest.writeString(policyUri)
        dest.writeString(tosUri)
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the static field; newArray returns
     * an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ServiceDetails> {
        override fun createFromParcel(parcel: Parcel): ServiceDetails {
            return ServiceDetails(parcel)
        }

        override fun newArray(size: Int): Array<ServiceDetails?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries one scope's name and description as a Parcel; Gson fills the fields from JSON by their
 * serialized names, and the constructor and writeToParcel move them in one fixed order.
 */
package com.ixvoza.idsdk.id.network.reqbody

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One scope that an authorization asks for, as the auth details answer lists it.
 */
class Scopes protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("description")
    private var description: String? = null

    /**
     * The constructor reads name, then description; writeToParcel must write them in the same
     * order, or the two fields swap when a Scopes is rebuilt.
     */
    init {
        name = `in`.readString()
        description = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Scopes> {
        override fun createFromParcel(parcel: Parcel): Scopes {
            return Scopes(parcel)
        }

        override fun newArray(size: Int): Array<Scopes?> {
            return arrayOfNulls(size)
        }
    }
}

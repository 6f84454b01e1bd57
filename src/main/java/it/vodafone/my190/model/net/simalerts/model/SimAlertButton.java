/*
 * Holds one alert button, a label and a destination string, that Gson reads from the label and
 * destination keys, and lets it be copied across Android components as a Parcelable.
 */
package it.vodafone.my190.model.net.simalerts.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SimAlertButton implements Parcelable{

    @SerializedName(value = "label")
    private String label;

    @SerializedName(value = "destination")
    private String destination;

    public SimAlertButton() {
        //use for reflection
    }

    public String getLabel() {
        return label;
    }

    public String getDestination() {
        return destination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Label is written before destination, and the Parcel constructor must read them in that
        // order or the two values swap.
        dest.writeString(this.label);
        dest.writeString(this.destination);
    }


    /**
     * Package-private, so code outside the package rebuilds instances from a Parcel only through
     * CREATOR.
     */
    SimAlertButton(Parcel in) {
        this.label = in.readString();
        this.destination = in.readString();
    }

    public static final Parcelable.Creator<SimAlertButton> CREATOR = new Parcelable.Creator<SimAlertButton>() {
        @Override
        public SimAlertButton createFromParcel(Parcel source) {
            return new SimAlertButton(source);
        }

        @Override
        public SimAlertButton[] newArray(int size) {
            return new SimAlertButton[size];
        }
    };

}

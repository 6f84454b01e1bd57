/*
 * Holds one terms-and-conditions entry (title, description and image) that Gson fills from the
 * JSON keys of the same names, and lets it be passed between Android components as a Parcelable.
 */
package it.vodafone.my190.model.launch.termsandconditions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TermAndCondition implements Parcelable{

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;

    /**
     * Private, so entries come only from Gson, which can call it by reflection, or from CREATOR;
     * any field missing from the JSON stays null.
     */
    private TermAndCondition() {
        //used for reflection
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three strings in the order title, description, image; the Parcel constructor
        // must read them in that same order or the values land in the wrong fields.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.image);
    }


    private TermAndCondition(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.image = in.readString();
    }

    public static final Parcelable.Creator<TermAndCondition> CREATOR = new Parcelable.Creator<TermAndCondition>() {
        @Override
        public TermAndCondition createFromParcel(Parcel source) {
            return new TermAndCondition(source);
        }

        @Override
        public TermAndCondition[] newArray(int size) {
            return new TermAndCondition[size];
        }
    };

}

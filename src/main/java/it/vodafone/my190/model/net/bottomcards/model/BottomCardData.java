package it.vodafone.my190.model.net.bottomcards.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Bottom Card: web content to be shown on the bottom of a page, with two CTA buttons.
 *
*/
public class BottomCardData implements Parcelable {

    @SerializedName(value="id")
    private String id;
    
    @SerializedName(value="html")
    private String html;

    @SerializedName(value="url")
    private String url;
    
    @SerializedName(value="taggingId")
    private String taggingId;
    
    @SerializedName(value="cta_1")
    private BottomCardButton cta1;
    
    @SerializedName(value="cta_2")
    private BottomCardButton cta2;

    /**
     * Gets the card web content.
     * @return the html of the card
     */
    public String getHtml() {
        return html;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Gets the tagging id of the card.
     * @return the tagging id
     */
    public String getTaggingId() {
        return taggingId;
    }

    /**
     * Gets the first CTA object.
     * @return the first button
     */
    public BottomCardButton getCta1() {
        return cta1;
    }

    /**
     * Gets the second CTA object
     * @return the second button
     */
    public BottomCardButton getCta2() {
        return cta2;
    }

    @Override
    public String toString() {
        return "BottomCardData{" +
                "id='" + id + '\'' +
                ", html='" + html + '\'' +
                ", url='" + url + '\'' +
                ", taggingId=" + taggingId +
                ", button1=" + cta1 +
                ", button2=" + cta2 +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Four strings and then the two buttons. The Parcel constructor reads in the same order, so
     * any new or reordered field must change both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.html);
        dest.writeString(this.url);
        dest.writeString(this.taggingId);
        // writeParcelable also writes the class name. A missing button is written as null and is
        // read back as null.
        dest.writeParcelable(this.cta1, flags);
        dest.writeParcelable(this.cta2, flags);
    }


    private BottomCardData(Parcel in) {
        this.id = in.readString();
        this.html = in.readString();
        this.url = in.readString();
        this.taggingId = in.readString();
        // BottomCardButton's class loader lets the nested Parcelable class be found when the
        // parcel is unpacked.
        this.cta1 = in.readParcelable(BottomCardButton.class.getClassLoader());
        this.cta2 = in.readParcelable(BottomCardButton.class.getClassLoader());
    }

    /**
     * Android looks up this field by the exact name CREATOR when rebuilding the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<BottomCardData> CREATOR = new Parcelable.Creator<BottomCardData>() {
        @Override
        public BottomCardData createFromParcel(Parcel source) {
            return new BottomCardData(source);
        }

        @Override
        public BottomCardData[] newArray(int size) {
            return new BottomCardData[size];
        }
    };
    
}

/*
 * Carries one SIM alert as parsed by Gson: its id, title, body, rich text, colours, display time,
 * priority, tagging id and up to three SimAlertButton actions, with getters for the UI. It is
 * Parcelable, so writeToParcel and the private Parcel constructor must keep exactly the same field
 * order. The nested buttons are written and read through SimAlertButton's own Parcelable support.
 */
package it.vodafone.my190.model.net.simalerts.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SimAlertData implements Parcelable {

    /**
     * Alert id value that marks the welcome alert; compare it with getAlertId().
     */
    public static final String ID_WELCOME = "WELCOME_ALERT";

    @SerializedName(value = "alertId")
    private String alertId;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "body")
    private String body;

    /**
     * Stays 0 when the JSON has no screenTime, because Gson leaves fields without a matching key
     * at their default values.
     */
    @SerializedName(value = "screenTime")
    private int screenTime;

    @SerializedName(value = "textColor")
    private String textColor;

    @SerializedName(value = "priority")
    private int priority;

    @SerializedName(value = "richText")
    private String richText;

    @SerializedName(value = "backgroundColor")
    private String backgroundColor;

    @SerializedName(value = "taggingId")
    private String taggingId;

    /**
     * Any of the three buttons may be null when its key is absent; writeParcelable stores a null
     * marker for it, and readParcelable returns null for that marker.
     */
    @SerializedName(value = "cta_0")
    private SimAlertButton cta0;

    @SerializedName(value = "cta_1")
    private SimAlertButton cta1;
    
    @SerializedName(value = "cta_2")
    private SimAlertButton cta2;
    
    @SerializedName(value = "buttonsBackgroundColor")
    private String buttonsBackgroundColor;

    public SimAlertData() {
        //used for reflection
    }

    public String getAlertId() {
        return alertId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getScreenTime() {
        return screenTime;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getRichText() {
        return richText;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTaggingId() {
        return taggingId;
    }

    public SimAlertButton getCta0() {
        return cta0;
    }

    public SimAlertButton getCta1() {
        return cta1;
    }

    public SimAlertButton getCta2() {
        return cta2;
    }

    public String getButtonsBackgroundColor() {
        return buttonsBackgroundColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 13 values are written in this exact order, with strings and ints mixed; adding,
        // removing or moving a field here without the same change in the Parcel constructor shifts
        // every later value.
        dest.writeString(this.alertId);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeInt(this.screenTime);
        dest.writeString(this.textColor);
        dest.writeInt(this.priority);
        dest.writeString(this.richText);
        dest.writeString(this.backgroundColor);
        dest.writeString(this.taggingId);
        dest.writeParcelable(this.cta0, flags);
        dest.writeParcelable(this.cta1, flags);
        dest.writeParcelable(this.cta2, flags);
        dest.writeString(this.buttonsBackgroundColor);
    }


    /**
     * Private; only CREATOR calls it, and it mirrors writeToParcel step by step.
     */
    private SimAlertData(Parcel in) {
        this.alertId = in.readString();
        this.title = in.readString();
        this.body = in.readString();
        this.screenTime = in.readInt();
        this.textColor = in.readString();
        this.priority = in.readInt();
        this.richText = in.readString();
        this.backgroundColor = in.readString();
        this.taggingId = in.readString();
        // SimAlertButton's class loader is passed so that readParcelable can find that class's
        // CREATOR when it rebuilds each button.
        this.cta0 = in.readParcelable(SimAlertButton.class.getClassLoader());
        this.cta1 = in.readParcelable(SimAlertButton.class.getClassLoader());
        this.cta2 = in.readParcelable(SimAlertButton.class.getClassLoader());
        this.buttonsBackgroundColor = in.readString();
    }

    public static final Parcelable.Creator<SimAlertData> CREATOR = new Parcelable.Creator<SimAlertData>() {
        @Override
        public SimAlertData createFromParcel(Parcel source) {
            return new SimAlertData(source);
        }

        @Override
        public SimAlertData[] newArray(int size) {
            return new SimAlertData[size];
        }
    };

}

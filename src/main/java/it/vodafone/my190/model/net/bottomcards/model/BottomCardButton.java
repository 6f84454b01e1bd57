package it.vodafone.my190.model.net.bottomcards.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A call to action of a card: its label and colours, and where it leads (an url to open, or a
 * page of the app).
 */
public class BottomCardButton implements Parcelable {

    @SerializedName("label")
    private String label;
    @SerializedName("textColor")
    private String textColor;
    @SerializedName("borderColor")
    private String borderColor;
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("url")
    private String url;
    @SerializedName("pageUrl")
    private String pageUrl;

    public String getLabel() {
        return label;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getUrl() {
        return url;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BottomCardButton)) return false;
        BottomCardButton that = (BottomCardButton) o;
        return Objects.equals(label, that.label) && Objects.equals(textColor, that.textColor)
                && Objects.equals(borderColor, that.borderColor) && Objects.equals(backgroundColor, that.backgroundColor)
                && Objects.equals(url, that.url) && Objects.equals(pageUrl, that.pageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, textColor, borderColor, backgroundColor, url, pageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(textColor);
        dest.writeString(borderColor);
        dest.writeString(backgroundColor);
        dest.writeString(url);
        dest.writeString(pageUrl);
    }

    protected BottomCardButton(Parcel in) {
        label = in.readString();
        textColor = in.readString();
        borderColor = in.readString();
        backgroundColor = in.readString();
        url = in.readString();
        pageUrl = in.readString();
    }

    public BottomCardButton() {
    }

    public static final Parcelable.Creator<BottomCardButton> CREATOR = new Parcelable.Creator<BottomCardButton>() {
        @Override
        public BottomCardButton createFromParcel(Parcel source) {
            return new BottomCardButton(source);
        }

        @Override
        public BottomCardButton[] newArray(int size) {
            return new BottomCardButton[size];
        }
    };
}

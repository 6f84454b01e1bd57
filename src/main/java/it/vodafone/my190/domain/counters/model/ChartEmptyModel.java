package it.vodafone.my190.domain.counters.model;

import android.os.Parcel;
import android.os.Parcelable;

import it.vodafone.my190.model.net.counters.model.Counter;

/**
 * A counter page with no donut: it carries only the counter's id, name and banner, so the banner
 * can still be shown when there is nothing to chart. The banner's anchor is the page's call to
 * action.
 */
public class ChartEmptyModel extends ChartModel implements Parcelable {

    public ChartEmptyModel() {
        super();
    }

    /**
     * The call to action of the banner, or null when there is no banner.
     */
    public Cta getCta() {
        return banner != null ? new Cta(banner.getAnchorText(), banner.getAnchorUrl()) : null;
    }

    public static class Cta {
        private final String text;
        private final String url;

        Cta(String text, String url) {
            this.text = text;
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(subtitle);
        dest.writeString(caption);
        dest.writeByte((byte) (banner != null ? 1 : 0));
        if (banner != null) {
            dest.writeString(banner.getText());
            dest.writeString(banner.getAnchorText());
            dest.writeString(banner.getAnchorUrl());
        }
    }

    public static final Parcelable.Creator<ChartEmptyModel> CREATOR = new Parcelable.Creator<ChartEmptyModel>() {
        @Override
        public ChartEmptyModel createFromParcel(Parcel in) {
            return new ChartEmptyModel(in);
        }

        @Override
        public ChartEmptyModel[] newArray(int count) {
            return new ChartEmptyModel[count];
        }
    };

    private ChartEmptyModel(Parcel src) {
        value = src.readString();
        subtitle = src.readString();
        caption = src.readString();
        if (src.readByte() != 0) {
            banner = new Counter.Banner();
            banner.setText(src.readString());
            banner.setAnchorText(src.readString());
            banner.setAnchorUrl(src.readString());
        }
    }
}

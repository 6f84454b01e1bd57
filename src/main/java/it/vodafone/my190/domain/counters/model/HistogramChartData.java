/*
 * Holds one bar group of a histogram: a period and label, text fields and up to three boxed Float
 * values, each of which may be null. It is filled through setters and crosses Android parcels
 * through writeToParcel and the protected Parcel constructor, which must keep the same order.
 */
package it.vodafone.my190.domain.counters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data model for a chart item of type histogram.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class HistogramChartData implements Parcelable {

    private String period;
    private String label;
    private String caption;
    private String unit;
    private Float firstValue;
    // Not written to the parcel, so it is null after a round trip.
    private Float extraValue = null;
    private String tag;
    private Float secondValue;
    private String note;
    private Float thirdValue;

    public HistogramChartData() { }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setFirstValue(Float firstValue) {
        this.firstValue = firstValue;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSecondValue(Float secondValue) {
        this.secondValue = secondValue;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setThirdValue(Float thirdValue) {
        this.thirdValue = thirdValue;
    }

    // implementation of Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(period);
        dest.writeString(label);
        dest.writeString(caption);
        dest.writeString(unit);
        // writeValue records the type with the value, so a null Float survives the parcel and
        // reads back as null.
        dest.writeValue(firstValue);
        dest.writeString(tag);
        dest.writeValue(secondValue);
        dest.writeString(note);
        dest.writeValue(thirdValue);
    }

    public static final Parcelable.Creator<HistogramChartData> CREATOR = new Parcelable.Creator<HistogramChartData>() {
        @Override
        public HistogramChartData createFromParcel(Parcel in) {
            return new HistogramChartData(in);
        }
        @Override
        public HistogramChartData[] newArray(int count) {
            return new HistogramChartData[count];
        }
    };

    protected HistogramChartData(Parcel src) {
        period = src.readString();
        label = src.readString();
        caption = src.readString();
        unit = src.readString();
        // Read with the Float class loader; the cast matches what writeValue stored, a Float or
        // null.
        firstValue = (Float) src.readValue(Float.class.getClassLoader());
        tag = src.readString();
        secondValue = (Float) src.readValue(Float.class.getClassLoader());
        note = src.readString();
        thirdValue = (Float) src.readValue(Float.class.getClassLoader());
    }
}

/*
 * Wraps a histogram chart as a list of HistogramChartData bars on top of the shared chart fields;
 * getItems creates the list on first use.
 */
package it.vodafone.my190.domain.counters.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data model for a chart of type histogram.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class HistogramChartModel extends ChartModelBase implements Parcelable {

    private List<HistogramChartData> items;

    public HistogramChartModel() { }

    public List<HistogramChartData> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    // implementation of Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the bars, subtitle, unit and subunit are written; title, caption, actions and the
        // flags come back as null or false after a round trip.
        dest.writeList(items);
        dest.writeString(subtitle);
        dest.writeString(unit);
        dest.writeString(subunit);
    }

    public static final Parcelable.Creator<HistogramChartModel> CREATOR = new Parcelable.Creator<HistogramChartModel>() {
        @Override
        public HistogramChartModel createFromParcel(Parcel in) {
            return new HistogramChartModel(in);
        }
        @Override
        public HistogramChartModel[] newArray(int count) {
            return new HistogramChartModel[count];
        }
    };

    private HistogramChartModel(Parcel src) {
        // readList appends into the given list, so the list must exist first; the
        // HistogramChartData class loader lets each bar be rebuilt through its CREATOR.
        items = new ArrayList<>();
        src.readList(items, HistogramChartData.class.getClassLoader());
        subtitle = src.readString();
        unit = src.readString();
        subunit = src.readString();
    }
}

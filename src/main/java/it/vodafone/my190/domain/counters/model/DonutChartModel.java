/*
 * Wraps a donut chart: a list of DonutChartData slices plus the inherited chart fields, several of
 * which are exposed again under counter-style names. isPassion asks every slice, while
 * isThresholdReached compares the inherited consumed and total amounts. The model crosses Android
 * parcels through writeToParcel and the private Parcel constructor. Both handle the same fields in
 * the same order, including the slice and action lists.
 */
package it.vodafone.my190.domain.counters.model;

import android.os.Parcel;
import android.os.Parcelable;

import it.vodafone.my190.model.net.action.Action;
import it.vodafone.my190.presentation.view.counters.DonutType;

import java.util.ArrayList;
import java.util.List;

/**
 * Data model for a chart of type donut.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DonutChartModel extends ChartModel implements Parcelable {

    // Created lazily by getItems, so callers always get a list. A parcel that carried a null list
    // restores null here until getItems runs.
    private List<DonutChartData> items;

    public DonutChartModel() { }

    public List<DonutChartData> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * The chart slices; the same list as getItems.
     */
    public List<DonutChartData> getChartData() {
        // Returns the same list object, so adding to it adds to getItems as well.
        return getItems();
    }

    /** The counter name, held as the subtitle. */
    public String getName() {
        return getSubtitle();
    }

    /** The counter id, held as the value. */
    public String getId() {
        return getValue();
    }

    /** The counter message, held as the caption. */
    public String getDescription() {
        return getCaption();
    }

    /** The counter icon, held as the sub-label. */
    public String getIcon() {
        return getSubLabel();
    }

    public DonutType getType() {
        return getDonutType();
    }

    public int getThresholdValue() {
        return getPercentage();
    }

    /**
     * True once the consumed amount has reached a positive total.
     */
    public boolean isThresholdReached() {
        // Reaching the total counts: 5 of 5 gives true, while a total of 0 or less never does, so
        // 5 of 0 gives false.
        return totalAmount > 0 && consumedAmount >= totalAmount;
    }

    // implementation of Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this order. The two lists go as typed lists,
        // booleans as single bytes, and the type as its ordinal with -1 for null.
        dest.writeString(title);
        dest.writeTypedList(items);
        dest.writeString(subtitle);
        dest.writeString(unit);
        dest.writeString(subunit);
        dest.writeString(caption);
        dest.writeTypedList(actions);
        dest.writeByte((byte) (showAppLink ? 1 : 0));
        dest.writeByte((byte) (showAccuracy ? 1 : 0));
        dest.writeByte((byte) (segmentCustomer ? 1 : 0));
        dest.writeString(tag);
        dest.writeByte((byte) (limitDisabled ? 1 : 0));
        dest.writeString(value);
        dest.writeString(subLabel);
        dest.writeInt(donutType == null ? -1 : donutType.ordinal());
        dest.writeString(categoryName);
        dest.writeString(expiryDate);
        dest.writeString(extraInfo);
        dest.writeDouble(totalAmount);
        dest.writeDouble(consumedAmount);
        dest.writeByte((byte) (dateOnly ? 1 : 0));
    }

    public static final Parcelable.Creator<DonutChartModel> CREATOR = new Parcelable.Creator<DonutChartModel>() {
        @Override
        public DonutChartModel createFromParcel(Parcel in) {
            return new DonutChartModel(in);
        }
        @Override
        public DonutChartModel[] newArray(int count) {
            return new DonutChartModel[count];
        }
    };

    private DonutChartModel(Parcel src) {
        title = src.readString();
        items = src.createTypedArrayList(DonutChartData.CREATOR);
        subtitle = src.readString();
        unit = src.readString();
        subunit = src.readString();
        caption = src.readString();
        actions = src.createTypedArrayList(Action.CREATOR);
        showAppLink = src.readByte() != 0;
        showAccuracy = src.readByte() != 0;
        segmentCustomer = src.readByte() != 0;
        tag = src.readString();
        limitDisabled = src.readByte() != 0;
        value = src.readString();
        subLabel = src.readString();
        int typeIndex = src.readInt();
        donutType = typeIndex == -1 ? null : DonutType.values()[typeIndex];
        categoryName = src.readString();
        expiryDate = src.readString();
        extraInfo = src.readString();
        totalAmount = src.readDouble();
        consumedAmount = src.readDouble();
        dateOnly = src.readByte() != 0;
    }

    @Override
    public boolean isPassion() {
        // Going through getItems also creates the list if it was null. Null slices are skipped,
        // and the first passion slice ends the loop.
        java.util.List<DonutChartData> items = getItems();
        if (items != null) {
            for (DonutChartData data : items) {
                if (data != null && data.isPassion()) {
                    return true;
                }
            }
        }
        return false;
    }
}

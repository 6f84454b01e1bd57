/*
 * Gson model of a hystogram payload: a unit, value and bonus labels, and a list of per-period
 * entries. The list is returned as deserialized, or null when "values" is absent. size and the
 * period label are read only by toString.
 */
package it.vodafone.my190.model.net.counters.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Hystogram {

    @SerializedName("size")
    private int size;
    @SerializedName("unit")
    private String unit;
    @SerializedName("label_period")
    private String labelPeriod;
    @SerializedName("label_value")
    private String labelValue;
    @SerializedName("label_bonus")
    private String labelBonus;
    @SerializedName("values")
    private ArrayList<HystogramValue> values;

    public String getUnit() {
        return unit;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public String getLabelBonus() {
        return labelBonus;
    }

    public ArrayList<HystogramValue> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "Hystogram{" +
                "size=" + size +
                ", unit='" + unit + '\'' +
                ", label_period='" + labelPeriod + '\'' +
                ", label_value='" + labelValue + '\'' +
                ", label_bonus='" + labelBonus + '\'' +
                ", values=" + values +
                '}';
    }
}

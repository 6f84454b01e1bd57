/*
 * One hystogram entry: its period label, numeric value and bonus, plus an icon that only toString
 * reads. value and bonus are doubles, so a missing key reads as 0.0 rather than null.
 */
package it.vodafone.my190.model.net.counters.model;

import com.google.gson.annotations.SerializedName;

public class HystogramValue {

    @SerializedName("period")
    private String period;
    @SerializedName("value")
    private double value;
    @SerializedName("bonus")
    private double bonus;
    @SerializedName("icon")
    private String icon;

    public String getPeriod() {
        return period;
    }

    public double getValue() {
        return value;
    }

    public double getBonus() {
        return bonus;
    }

    @Override
    public String toString() {
        return "HystogramValue{" +
                "period='" + period + '\'' +
                ", value=" + value +
                ", bonus=" + bonus +
                ", icon='" + icon + '\'' +
                '}';
    }
}

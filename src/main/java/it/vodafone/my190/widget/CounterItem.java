/*
 * Holds one counter read from JSON by Gson: its numeric value, unit label, decimal places and a
 * flag.
 */
package it.vodafone.my190.widget;

import com.google.gson.annotations.SerializedName;

public class CounterItem {
    @SerializedName("value")
    public double amount;

    @SerializedName("measurementUnit")
    public String unit;

    @SerializedName("digits")
    public int decimals;

    @SerializedName("isPassion")
    public boolean passion;
}

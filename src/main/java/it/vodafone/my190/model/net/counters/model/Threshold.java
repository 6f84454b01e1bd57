/*
 * Gson model of a threshold payload: a flag for showing the threshold and a list of values,
 * exposed under two getter names that return the same list. size is read only by toString.
 */
package it.vodafone.my190.model.net.counters.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Threshold {

	@SerializedName("size")
	private int size;
	@SerializedName("show_threshold")
	private boolean showThreshold;
	@SerializedName("values")
	private ArrayList<ThresholdValue> values;

	public boolean isShowThreshold() {
		return showThreshold;
	}

	public ArrayList<ThresholdValue> getValues() {
		return values;
	}

	/**
	 * Returns the same list as getValues, not a copy; null when "values" is absent.
	 */
	public ArrayList<ThresholdValue> getThresholdValues() {
		return getValues();
	}

	@Override
	public String toString() {
		return "Threshold{" +
				"size=" + size +
				", show_threshold=" + showThreshold +
				", values=" + values +
				'}';
	}
}

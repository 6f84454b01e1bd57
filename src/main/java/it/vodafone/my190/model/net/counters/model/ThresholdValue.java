/*
 * Gson model of one value inside a threshold counter, with display labels, icons, units and
 * several numbers kept as strings. The AsDouble helpers parse those strings on each call. The
 * Decimals helpers count how many of the first two fractional digits to show. Selection and
 * visibility are mutable flags that callers change after deserialization.
 */
package it.vodafone.my190.model.net.counters.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ThresholdValue {

	@SerializedName("ghiera_label")
	private String ghieraLabel;
	@SerializedName("widget_label")
	private String widgetLabel;
	/**
	 * Kept as a string so its written decimals survive for getValueDecimals; getValueAsDouble
	 * parses it on demand.
	 */
	@SerializedName("value")
	private String value;
	@SerializedName("threshold")
	private String threshold;
	@SerializedName("addon")
	private double addon;
	@SerializedName("unit")
	private String unit;
	@SerializedName("period_start")
	private String periodStart;
	@SerializedName("period_end")
	private String periodEnd;
	@SerializedName("icon")
	private String icon;
	@SerializedName("icon_selected")
	private String iconSelected;
	@SerializedName("embedded_icons")
	private boolean embeddedIcons;
	/**
	 * The JSON key "is_residual" fills this field, which isResidual reads.
	 */
	@SerializedName("is_residual")
	private boolean residual;
	@SerializedName("residual_value")
	private String residualValue;
	@SerializedName("addon_url")
	private String addonUrl;
	@SerializedName("addon_text")
	private String addonText;
	@SerializedName("ghiera_url")
	private String ghieraUrl;
	@SerializedName("dynamic_reset_label")
	private String dynamicResetLabel;
	/**
	 * Boxed, so a missing key stays null rather than 0; unboxing a null into an int throws
	 * NullPointerException.
	 */
	@SerializedName("used_tokens")
	private Integer usedTokens;
	@SerializedName("total_tokens")
	private Integer totalTokens;
	/**
	 * Read from the camel-case key "isPassion"; false when absent.
	 */
	@SerializedName("isPassion")
	private boolean passion;
	@SerializedName("saved")
	private String saved;
	/**
	 * Transient, so Gson skips it: it starts false and only setVisible changes it.
	 */
	private transient boolean visible;
	@SerializedName("unitExtended")
	private String unitExtended;
	@SerializedName("thresholdMessage")
	private String thresholdMessage;
	/**
	 * Starts true, and since Gson builds this class through its implicit no-arg constructor, a
	 * missing show_threshold key leaves it true.
	 */
	@SerializedName("show_threshold")
	private boolean showThreshold = true;
	/**
	 * Set from the JSON and later changed through setSelected.
	 */
	@SerializedName("selected")
	private boolean selected;
	@SerializedName("clustered")
	private boolean clustered;

	public String getGhieraLabel() {
		return ghieraLabel;
	}

	public String getWidgetLabel() {
		return widgetLabel;
	}

	public String getValue() {
		return value;
	}

	public String getThreshold() {
		return threshold;
	}

	public String getUnit() {
		return unit;
	}

	public String getPeriodEnd() {
		return periodEnd;
	}

	public String getIcon() {
		return icon;
	}

	public String getIconSelected() {
		return iconSelected;
	}

	public boolean isEmbeddedIcons() {
		return embeddedIcons;
	}

	public boolean isResidual() {
		return residual;
	}

	public String getResidualValue() {
		return residualValue;
	}

	public String getDynamicResetLabel() {
		return dynamicResetLabel;
	}

	public Integer getUsedTokens() {
		return usedTokens;
	}

	public Integer getTotalTokens() {
		return totalTokens;
	}

	public String getUnitExtended() {
		return unitExtended;
	}

	public String getThresholdMessage() {
		return thresholdMessage;
	}

	public boolean isShowThreshold() {
		return showThreshold;
	}

	@Override
	public String toString() {
		return "ThresholdValue{" +
				"addon=" + addon +
				", label='" + ghieraLabel + '\'' +
				", widget_label='" + widgetLabel + '\'' +
				", value=" + value +
				", threshold=" + threshold +
				", unit='" + unit + '\'' +
				", period_start='" + periodStart + '\'' +
				", period_end='" + periodEnd + '\'' +
				", icon='" + icon + '\'' +
				", is_residual=" + residual +
				", residual_value=" + residualValue +
				", addon_url='" + addonUrl + '\'' +
				", counter_url='" + ghieraUrl + '\'' +
				", dynamic_reset_label='" + dynamicResetLabel + '\'' +
				", used_tokens='" + usedTokens + '\'' +
				", isPassion='" + passion + '\'' +
                ", show_threshold='" + showThreshold + '\'' +
				'}';
	}

	public boolean isPassion() {
		return passion;
	}

	public String getAddonUrl() {
		return addonUrl;
	}

	public String getAddonText() {
		return addonText;
	}

	public String getGhieraUrl() {
		return ghieraUrl;
	}

	/**
	 * Parses on every call; Double.parseDouble throws NullPointerException for a null threshold
	 * and NumberFormatException for non-numeric text such as "1,5".
	 */
	public double getThresholdAsDouble() {
		return Double.parseDouble(getThreshold());
	}

	/**
	 * Same parsing rules as getThresholdAsDouble, applied to value.
	 */
	public double getValueAsDouble() {
		return Double.parseDouble(getValue());
	}

	/**
	 * Same parsing rules as getThresholdAsDouble, applied to residualValue.
	 */
	public double getResidualValueAsDouble() {
		return Double.parseDouble(getResidualValue());
	}

	/**
	 * Works on the raw threshold string: for example "10.50" gives 1 and "0.25" gives 2.
	 */
	public int getThresholdDecimals() {
		return countDecimals(threshold);
	}

	public int getValueDecimals() {
		return countDecimals(value);
	}

	public int getResidualDecimals() {
		return countDecimals(residualValue);
	}

	/**
	 * Same result as getResidualDecimals.
	 */
	public int getResidualValueDecimals() {
		return getResidualDecimals();
	}

	/**
	 * Whether this value is the one selected on the home donut.
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Same flag as isSelected, under the get-prefixed name.
	 */
	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * A value is enabled when its threshold is to be shown.
	 */
	public boolean isEnabled() {
		return showThreshold;
	}

	public boolean isClustered() {
		return clustered;
	}

	/**
	 * Returns 2 when the second digit after the last dot exists and is not '0', otherwise 1 when
	 * the first one exists and is not '0', otherwise 0; digits beyond the second are ignored. For
	 * example "3.05" gives 2, "3.50" gives 1, and "3.00", "3." and "3" give 0, while null or ""
	 * give 0 through TextUtils.isEmpty.
	 */
	private int countDecimals(String number) {

		if(!TextUtils.isEmpty(number)) {
			int dotPos = number.lastIndexOf(".");
			if(dotPos != -1) {
				// The length test keeps charAt inside the string: for "7.5" the second fractional
				// index 3 is past the end, so control falls to the one-digit check, which returns
				// 1.
				if ((number.length() - 1 >= dotPos + 2) && number.charAt(dotPos + 2) != '0') {
					return 2;
				} else if ((number.length() - 1 >= dotPos + 1) && number.charAt(dotPos + 1) != '0') {
					return 1;
				}
			}
		}
		return 0;
	}

	public String getSaved() {
		return saved;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}
}

/*
 * Carries one slice or counter of a donut chart: raw quotas, values and labels set by the mapping
 * code, plus getters that derive the shown text, percentage and threshold state from them. Many
 * getters fall back from one field to another when the first is null or zero, so the value a
 * getter returns may come from a field other than the one that was set. formattedValue,
 * getDescription and getText share buildText to fill a template's placeholders. The amount they
 * show comes from amount(), which picks the first non-zero source. The object crosses Android
 * parcels through writeToParcel and the private Parcel constructor, which must keep the same field
 * order.
 */
package it.vodafone.my190.domain.counters.model;

import android.os.Parcel;
import android.os.Parcelable;

import it.vodafone.my190.presentation.util.NumberFormatter;
import it.vodafone.my190.presentation.view.counters.DonutType;

/**
 * Data model for a chart item of type donut.
 */
@SuppressWarnings("unused")
public class DonutChartData implements Parcelable {

    private String title;
    private String detail;
    private String caption;
    private String subtitle;
    private boolean extended;
    private String unit;
    private String unitExtended;
    private String subunit;
    private String tokenLabel;
    private String usedTokens;
    /** Progress (0-100) of the token being consumed now. */
    private String currentTokenValue;
    private String totalTokens;
    private boolean highlighted;
    private boolean enabled;
    private String detailSecondary;
    private String description;

    private String template;
    private double value;
    private double residualValue;
    private double ratio;
    private double usedValue;
    private double totalValue;
    private int extraDigits;
    private int valueDigits;
    private int residualDigits;
    /**
     * Set by both setThresholdDigits and setThresholdDecimals; it gives the decimals of the total
     * after " di " in formattedValue and of ${threshold} in buildText.
     */
    private int thresholdDigits;
    private String summary;
    /**
     * Read and written through getDonutType, getType, getThresholdType, setDonutType and
     * setThresholdType alike; null matches none of the constants tested in the getters below.
     */
    private DonutType thresholdType;
    private String footer;
    private boolean selected;
    private String note;
    private String categoryName;
    private String name;
    private String id;
    private String icon;
    private String message;
    private double consumedQuota;
    private int consumedDecimals;
    private double remainingQuota;
    private int remainingDecimals;
    private double totalQuota;
    private double valueAmount;
    private boolean thresholdVisible;
    private boolean passion;
    private boolean clustered;
    private boolean noBundle;
    private String valueLabel;
    private String minValue;
    private String maxValue;
    private boolean embeddedIcons;
    private String addonUrl;
    private String addonText;
    private String ghieraUrl;
    private String dynamicResetLabel;
    private String periodEnd;
    private String iconSelected;
    private String saved;
    private boolean visible;

    public DonutChartData() { }

    /**
     * The title, or the category name when no title is set.
     */
    public String getTitle() {
        return title != null ? title : categoryName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The subtitle, or the message when no subtitle is set.
     */
    public String getSubtitle() {
        return subtitle != null ? subtitle : message;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSubunit(String subunit) {
        this.subunit = subunit;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public double getUsedValue() {
        return usedValue;
    }

    public void setUsedValue(double usedValue) {
        this.usedValue = usedValue;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setValueDigits(int valueDigits) {
        this.valueDigits = valueDigits;
    }

    public void setResidualValue(double residualValue) {
        this.residualValue = residualValue;
    }

    public void setResidualDigits(int residualDigits) {
        this.residualDigits = residualDigits;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public void setEmbeddedIcons(boolean embeddedIcons) {
        this.embeddedIcons = embeddedIcons;
    }

    public void setAddonUrl(String addonUrl) {
        this.addonUrl = addonUrl;
    }

    public void setAddonText(String addonText) {
        this.addonText = addonText;
    }

    public void setGhieraUrl(String ghieraUrl) {
        this.ghieraUrl = ghieraUrl;
    }

    public void setDynamicResetLabel(String dynamicResetLabel) {
        this.dynamicResetLabel = dynamicResetLabel;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The name, or the category name (a threshold's label, a bundle's product) when no name is set.
     */
    public String getName() {
        return name != null ? name : categoryName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The counter id; without one, the icon name identifies the item.
     */
    public String getId() {
        return id != null ? id : icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitExtended() {
        return unitExtended;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getConsumedQuota() {
        return consumedQuota;
    }

    public void setConsumedQuota(double consumedQuota) {
        this.consumedQuota = consumedQuota;
    }

    public int getConsumedDecimals() {
        return consumedDecimals;
    }

    public void setConsumedDecimals(int consumedDecimals) {
        this.consumedDecimals = consumedDecimals;
    }

    public double getRemainingQuota() {
        return remainingQuota;
    }

    public void setRemainingQuota(double remainingQuota) {
        this.remainingQuota = remainingQuota;
    }

    public int getRemainingDecimals() {
        return remainingDecimals;
    }

    public void setRemainingDecimals(int remainingDecimals) {
        this.remainingDecimals = remainingDecimals;
    }

    public double getTotalQuota() {
        return totalQuota;
    }

    public void setTotalQuota(double totalQuota) {
        this.totalQuota = totalQuota;
    }

    public double getValueAmount() {
        return valueAmount;
    }

    public void setValueAmount(double valueAmount) {
        this.valueAmount = valueAmount;
    }

    public int getThresholdDecimals() {
        return thresholdDigits;
    }

    public void setThresholdDecimals(int thresholdDecimals) {
        this.thresholdDigits = thresholdDecimals;
    }

    public boolean getThresholdVisible() {
        return thresholdVisible;
    }

    public boolean isThresholdVisible() {
        return thresholdVisible;
    }

    public void setThresholdVisible(boolean thresholdVisible) {
        this.thresholdVisible = thresholdVisible;
    }

    public boolean getPassion() {
        return passion;
    }

    public boolean isPassion() {
        return passion;
    }

    public void setPassion(boolean passion) {
        this.passion = passion;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getClustered() {
        return clustered;
    }

    public boolean isClustered() {
        return clustered;
    }

    public void setClustered(boolean clustered) {
        this.clustered = clustered;
    }

    /**
     * A counter without a bundle has no threshold to show.
     */
    public boolean isNoBundle() {
        // Either source is enough: a counter with noBundle false but type NO_THRESHOLD_REMAINING
        // still reports true.
        return noBundle || thresholdType == DonutType.NO_THRESHOLD_CONSUMED
                || thresholdType == DonutType.NO_THRESHOLD_REMAINING;
    }

    public void setNoBundle(boolean noBundle) {
        this.noBundle = noBundle;
    }

    public String getValueLabel() {
        return valueLabel;
    }

    public void setValueLabel(String valueLabel) {
        this.valueLabel = valueLabel;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public DonutType getDonutType() {
        return thresholdType;
    }

    public void setDonutType(DonutType donutType) {
        this.thresholdType = donutType;
    }

    public DonutType getType() {
        return thresholdType;
    }

    /**
     * The token of a token counter (its label, or the used count), null for other counters.
     */
    public String getToken() {
        return tokenLabel != null ? tokenLabel : valueLabel;
    }

    /** Quota total, falling back to the total value. */
    public double getTotal() {
        // A total quota of exactly 0 counts as unset, so a zero quota with totalValue 20 gives 20.
        // With both at 0 the result is 0, which getPercentage, getExceeded, isThresholdReached and
        // formattedValue treat as no limit.
        return totalQuota != 0 ? totalQuota : totalValue;
    }

    /** Quota consumed, falling back to the used value. */
    public double getConsumed() {
        // Same zero-as-unset rule as getTotal: consumedQuota 0 and usedValue 3.5 give 3.5.
        return consumedQuota != 0 ? consumedQuota : usedValue;
    }

    /**
     * True when more than the total has been consumed.
     */
    public boolean getExceeded() {
        // Strictly greater: 10 consumed of a total of 10 is not exceeded, though
        // isThresholdReached is true for it, and a total of 0 never counts as exceeded.
        return getTotal() > 0 && getConsumed() > getTotal();
    }

    public boolean isThresholdReached() {
        return getTotal() > 0 && getConsumed() >= getTotal();
    }

    /** Consumed share of the threshold, in percent. */
    public int getThresholdValue() {
        // Same number as getReachedValue; both can go past 100 once consumption passes the total.
        return getPercentage();
    }

    /** Fill of the token being used, in percent. */
    public int getReachedValue() {
        return getPercentage();
    }

    public String getThresholdLabel() {
        return categoryName;
    }

    /** The number of the token being used (the list's token row fills its grid up to it). */
    public String getThresholdUnit() {
        return getUsedTokens();
    }

    /** The token count of a token counter (one cell each in the list's token row), null for other counters. */
    public String getThresholdText() {
        return getTotalTokens();
    }

    public String getLabel() {
        return categoryName;
    }

    /**
     * The amount shown on the page: the value label when set, otherwise the formatted amount.
     */
    public String getValue() {
        // Passes false, so the page amount never uses grouped formatting or the larger of the two
        // digit counts.
        return valueLabel != null ? valueLabel : formattedValue(false);
    }

    /**
     * The templated text when a template is set, otherwise the amount and its unit, for example
     * "2,5 GB", followed by the threshold of a limited counter, as the counter pages show it:
     * "10 GB di 50 GB".
     */
    public String formattedValue(boolean showDecimals) {
        // A template replaces the whole amount text, including the " di " part, and the numbers
        // then follow the template's own digit fields.
        if (template != null) {
            return buildText(showDecimals);
        }
        double amount = amount();
        // Without showDecimals the amount gets no decimals at all, while the total after " di "
        // still uses thresholdDigits.
        int digits = showDecimals ? Math.max(thresholdDigits, valueDigits) : 0;
        String formatted = showDecimals ? NumberFormatter.formatGrouped(amount, digits) : NumberFormatter.formatDecimal(amount, digits);
        String unitText = unit != null ? " " + unit : "";
        // Example: valueAmount 10, unit GB, totalQuota 50 and type REMAINING give the amount, "
        // GB", " di ", the total 50 and " GB" again. An INFINITE or REMAINING_PASSION type, or a
        // total of 0, stops after the first unit.
        boolean limited = getTotal() > 0 && thresholdType != DonutType.INFINITE && thresholdType != DonutType.REMAINING_PASSION;
        return formatted + unitText + (limited ? " di " + NumberFormatter.formatDecimal(getTotal(), thresholdDigits) + unitText : "");
    }

    /** The amount alone, with two decimals when asked (the token page's title reads "12.50" as "12"). */
    public String getAmount(boolean showDecimals) {
        // Uses the same amount as formattedValue but ignores valueDigits, always giving 2 or 0
        // decimals.
        return NumberFormatter.formatDecimal(amount(), showDecimals ? 2 : 0);
    }

    /**
     * The amount set for the page, else the value, else the quota the page's type shows: what is left of a residual
     * counter, what was used of any other (the Next counters set no amount for an unlimited or no-total counter).
     */
    private double amount() {
        // Only these two types show what is left rather than what was used.
        boolean residual = thresholdType == DonutType.REMAINING || thresholdType == DonutType.NO_THRESHOLD_REMAINING;
        // Zero means unset at every step. With valueAmount 0, value 0, type REMAINING and
        // remainingQuota 4 the result is 4; the same data with a null type falls through to
        // getConsumed.
        return valueAmount != 0 ? valueAmount : value != 0 ? value : residual ? remainingQuota : getConsumed();
    }

    /**
     * The description, or the message when there is none.
     */
    public String getDescription() {
        return description != null ? description : message;
    }

    public String getDescription(boolean showDecimals) {
        // Unlike the no-argument getDescription, this one prefers the filled template over the
        // message.
        return description != null ? description : (template != null ? buildText(showDecimals) : message);
    }

    public DonutType getThresholdType() {
        return thresholdType;
    }

    public void setThresholdType(DonutType thresholdType) {
        this.thresholdType = thresholdType;
    }

    public String getTokenLabel() {
        return tokenLabel;
    }

    public void setTokenLabel(String tokenLabel) {
        this.tokenLabel = tokenLabel;
    }

    /**
     * Tokens used; for a token counter without it, the value label holds the used count.
     */
    public String getUsedTokens() {
        return usedTokens != null ? usedTokens : valueLabel;
    }

    public void setUsedTokens(String usedTokens) {
        this.usedTokens = usedTokens;
    }

    /**
     * Tokens in total; without it, the maximum value holds the total.
     */
    public String getTotalTokens() {
        return totalTokens != null ? totalTokens : maxValue;
    }

    public void setTotalTokens(String totalTokens) {
        this.totalTokens = totalTokens;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailSecondary(String detailSecondary) {
        this.detailSecondary = detailSecondary;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUnitExtended(String unitExtended) {
        this.unitExtended = unitExtended;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    /**
     * The templated text, or the message when there is no template.
     */
    public String getText() {
        // Fills the template with showDecimals false, so its numbers go through formatDecimal
        // rather than formatGrouped.
        return template != null ? buildText(false) : message;
    }

    public String buildText(boolean showDecimals) {
        // Stays null when there is no template; formattedValue and getDescription(boolean) check
        // the template before calling.
        String result = null;
        if (template != null) {
            // Each placeholder is replaced everywhere it occurs. A null unit, unitExtended or
            // token string becomes empty text, each number uses its own digit field, and
            // ${threshold} is built from totalValue rather than getTotal.
            result =
                    template.replaceAll("\\$\\{unit\\}", unit != null ? unit : "")
                    .replaceAll("\\$\\{unitExtended\\}", unitExtended != null ? unitExtended : "")
                            .replaceAll("\\$\\{value\\}",
                                    showDecimals
                                        ? NumberFormatter.formatGrouped(value, valueDigits)
                                        : NumberFormatter.formatDecimal(value, valueDigits))
                            .replaceAll("\\$\\{residual_value\\}",
                                    showDecimals
                                        ? NumberFormatter.formatGrouped(residualValue, residualDigits)
                                        : NumberFormatter.formatDecimal(residualValue, residualDigits))
                            .replaceAll("\\$\\{threshold\\}", NumberFormatter.formatDecimal(totalValue, thresholdDigits))
                    .replaceAll("\\$\\{used_tokens\\}", usedTokens != null ? usedTokens : "")
                    .replaceAll("\\$\\{total_tokens\\}", totalTokens != null ? totalTokens : "");
            // ${residual_tokens} is filled only when both token strings are set and parse as
            // integers; otherwise the placeholder stays in the text as written.
            if (usedTokens != null && totalTokens != null) {
                try {
                    int usedTokensInt = Integer.parseInt(usedTokens);
                    int totalTokensInt = Integer.parseInt(totalTokens);
                    // The token in use still counts as left: used 3 of 10 gives 10 - 3 + 1 = 8.
                    result = result.replaceAll("\\$\\{residual_tokens\\}", String.valueOf(totalTokensInt - usedTokensInt + 1));
                } catch (NumberFormatException e) {
                    // do nothing
                }
            }
        }
        return result;
    }

    public int getPercentage() {
        // An unlimited counter, or one with no total, shows a full ring.
        if (thresholdType == DonutType.INFINITE || getTotal() == 0) {
            return 100;
        } else {
            // Rounded to the nearest whole percent and not capped: 7.5 of 10 gives 75, 12 of 10
            // gives 120.
            return (int) Math.round(getConsumed() / getTotal() * 100.0);
        }
    }

    public boolean isOverLimit() {
        // An INFINITE type is always over limit. Any other type, null included, is over limit only
        // when extended is set and the type is not one of the two NO_THRESHOLD kinds.
        return thresholdType == DonutType.INFINITE ||  (thresholdType != DonutType.NO_THRESHOLD_CONSUMED
                && thresholdType != DonutType.NO_THRESHOLD_REMAINING && extended);
    }

    public double getRatio() {
        return ratio;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraDigits(int extraDigits) {
        this.extraDigits = extraDigits;
    }

    public void setThresholdDigits(int thresholdDigits) {
        this.thresholdDigits = thresholdDigits;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // implementation of Parcelable
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in exactly this order; adding, removing or moving a
        // write without the matching read shifts every later field.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(unit);
        dest.writeString(subunit);
        dest.writeString(tokenLabel);
        dest.writeString(totalTokens);
        dest.writeDouble(usedValue);
        dest.writeDouble(totalValue);
        // The type travels as its ordinal, with -1 for null, so reordering the DonutType constants
        // changes what a written parcel decodes to.
        dest.writeInt(thresholdType == null ? -1 : thresholdType.ordinal());
        // Booleans go as the strings true or false and come back through Boolean.parseBoolean,
        // where a null string reads as false.
        dest.writeString(Boolean.toString(highlighted));
        dest.writeString(detail);
        dest.writeString(detailSecondary);
        dest.writeString(summary);
        dest.writeString(footer);
        dest.writeString(unitExtended);
        dest.writeString(template);
        dest.writeString(Boolean.toString(extended));
        dest.writeString(categoryName);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(message);
        dest.writeDouble(consumedQuota);
        dest.writeDouble(remainingQuota);
        dest.writeDouble(totalQuota);
        dest.writeDouble(valueAmount);
        dest.writeString(Boolean.toString(thresholdVisible));
        dest.writeString(Boolean.toString(passion));
        dest.writeString(Boolean.toString(clustered));
        dest.writeString(valueLabel);
        dest.writeString(minValue);
        dest.writeString(maxValue);
        dest.writeString(usedTokens);
        dest.writeDouble(value);
        dest.writeDouble(residualValue);
        dest.writeInt(valueDigits);
        dest.writeInt(residualDigits);
        dest.writeInt(thresholdDigits);
        // Fields not written here, such as caption, selected, enabled, noBundle, note,
        // currentTokenValue and the addon and ghiera strings, come back with Java defaults after a
        // round trip.
        dest.writeString(description);
    }

    public static final Parcelable.Creator<DonutChartData> CREATOR = new Parcelable.Creator<DonutChartData>() {
        @Override
        public DonutChartData createFromParcel(Parcel in) {
            return new DonutChartData(in);
        }
        @Override
        public DonutChartData[] newArray(int count) {
            return new DonutChartData[count];
        }
    };

    private DonutChartData(Parcel src) {
        title = src.readString();
        subtitle = src.readString();
        unit = src.readString();
        subunit = src.readString();
        tokenLabel = src.readString();
        totalTokens = src.readString();
        usedValue = src.readDouble();
        totalValue = src.readDouble();
        int typeIndex = src.readInt();
        // An ordinal outside DonutType.values() throws ArrayIndexOutOfBoundsException here.
        thresholdType = typeIndex == -1 ? null : DonutType.values()[typeIndex];
        highlighted = Boolean.parseBoolean(src.readString());
        detail = src.readString();
        detailSecondary = src.readString();
        summary = src.readString();
        footer = src.readString();
        unitExtended = src.readString();
        template = src.readString();
        extended = Boolean.parseBoolean(src.readString());
        categoryName = src.readString();
        name = src.readString();
        id = src.readString();
        icon = src.readString();
        message = src.readString();
        consumedQuota = src.readDouble();
        remainingQuota = src.readDouble();
        totalQuota = src.readDouble();
        valueAmount = src.readDouble();
        thresholdVisible = Boolean.parseBoolean(src.readString());
        passion = Boolean.parseBoolean(src.readString());
        clustered = Boolean.parseBoolean(src.readString());
        valueLabel = src.readString();
        minValue = src.readString();
        maxValue = src.readString();
        usedTokens = src.readString();
        value = src.readDouble();
        residualValue = src.readDouble();
        valueDigits = src.readInt();
        residualDigits = src.readInt();
        thresholdDigits = src.readInt();
        description = src.readString();
    }

    /** Tokens already used (the token being consumed counts as used). */
    public String getConsumedTokens() {
        // Unlike getUsedTokens, it has no fallback to the value label, so it is null whenever
        // usedTokens is unset.
        return usedTokens;
    }

    public String getCurrentTokenValue() {
        return currentTokenValue;
    }

    public void setCurrentTokenValue(String currentTokenValue) {
        this.currentTokenValue = currentTokenValue;
    }

    /** The counter's text: the description, or the templated text when there is none. */
    public String getCounterText(boolean showDecimals) {
        return getDescription(showDecimals);
    }

    /*
     * Values bound by the older counter layouts.
     */

    /** Suffix added to the icon name for the counters-list image (e.g. "star" + "_new"). */
    public String counterIconSuffix = "_new";

    /** Name of the counter's threshold image (the summary; the layout adds "_new"). */
    public String getImageName() {
        return getSummary();
    }

    /**
     * Number of steps of a stepped (token) bar, as a whole number; null for a plain bar (no
     * token total, or one that is not a whole number).
     */
    public String getSteps() {
        // Goes through getTotalTokens, so the maximum value stands in when totalTokens is unset.
        String total = getTotalTokens();
        if (total == null) {
            return null;
        }
        try {
            // Trimmed before parsing, so " 5 " gives "5", while "5.0" falls to the catch and gives
            // null.
            return String.valueOf(Integer.parseInt(total.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

package it.vodafone.my190.domain.counters.model;

import android.os.Parcel;
import android.os.Parcelable;

import it.vodafone.my190.presentation.util.NumberFormatter;
import it.vodafone.my190.presentation.view.donut.DonutType;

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
    private int thresholdDigits;
    private String summary;
    private DonutType thresholdType;
    private String footer;
    private boolean selected;
    private String note;

    public DonutChartData() { }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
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

    public String getUsedTokens() {
        return usedTokens;
    }

    public void setUsedTokens(String usedTokens) {
        this.usedTokens = usedTokens;
    }

    public String getTotalTokens() {
        return totalTokens;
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

    public String getText() {
        return buildText(false);
    }

    /**
     * Fills the template's ${...} placeholders and returns the text, or null when no template is
     * set. A null unit, unitExtended or token string becomes an empty string. With showDecimals
     * true, ${value} and ${residual_value} use formatGrouped, otherwise formatDecimal.
     * ${threshold} always uses formatDecimal with totalValue and thresholdDigits.
     */
    public String buildText(boolean showDecimals) {
        String result = null;
        if (template != null) {
            // String.replaceAll reads each replacement as replacement syntax, so a '$' or '\'
            // inside a substituted value is not taken literally.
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
            // ${residual_tokens} is replaced only when both token strings parse as ints; otherwise
            // the placeholder stays in the result as written. The value is total - used + 1, e.g.
            // total "10" and used "3" give "8".
            if (usedTokens != null && totalTokens != null) {
                try {
                    int usedTokensInt = Integer.parseInt(usedTokens);
                    int totalTokensInt = Integer.parseInt(totalTokens);
                    result = result.replaceAll("\\$\\{residual_tokens\\}", String.valueOf(totalTokensInt - usedTokensInt + 1));
                } catch (NumberFormatException e) {
                    // do nothing
                }
            }
        }
        return result;
    }

    /**
     * Returns used/total as a rounded whole percent, e.g. 3.5 of 10 gives 35. Nothing clamps it,
     * so 12 of 10 gives 120.
     */
    public int getPercentage() {
        // A zero total returns 100 before the division, so the int cast never sees Infinity or
        // NaN.
        if (thresholdType == DonutType.INFINITE || getTotalValue() == 0) {
            return 100;
        } else {
            return (int) Math.round(getUsedValue() / getTotalValue() * 100.0);
        }
    }

    /**
     * INFINITE is over limit whether or not the item is extended. Any other type, including null,
     * counts only when extended is set and the type is neither NO_THRESHOLD_CONSUMED nor
     * NO_THRESHOLD_REMAINING.
     */
    public boolean isOverLimit() {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(unit);
        dest.writeString(subunit);
        dest.writeString(tokenLabel);
        dest.writeString(totalTokens);
        dest.writeDouble(usedValue);
        dest.writeDouble(totalValue);
        // -1 stands for a null type. The ordinal ties the parcel to DonutType's declaration order,
        // so both sides must use the same enum order.
        dest.writeInt(thresholdType == null ? -1 : thresholdType.ordinal());
        // The booleans travel as strings and are read back with Boolean.parseBoolean. The writer
        // and reader must keep the same form.
        dest.writeString(Boolean.toString(highlighted));
        dest.writeString(detail);
        dest.writeString(detailSecondary);
        dest.writeString(summary);
        dest.writeString(footer);
        dest.writeString(unitExtended);
        dest.writeString(template);
        dest.writeString(Boolean.toString(extended));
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

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one side needs
     * the same change to the other.
     */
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
        // -1 maps back to a null type. Any other value indexes DonutType.values().
        thresholdType = typeIndex == -1 ? null : DonutType.values()[typeIndex];
        highlighted = Boolean.parseBoolean(src.readString());
        detail = src.readString();
        detailSecondary = src.readString();
        summary = src.readString();
        footer = src.readString();
        unitExtended = src.readString();
        template = src.readString();
        extended = Boolean.parseBoolean(src.readString());
    }
}

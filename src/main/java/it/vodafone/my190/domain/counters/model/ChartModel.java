/*
 * Holds the display values of one counter donut and works out what the chart view shows from them:
 * the expiry caption, the fill percentage and whether the threshold mark appears. Callers and
 * subclasses fill it through the setters. The getters then combine dateOnly with expiryDate, and
 * donutType with the amounts and thresholdEnabled.
 */
package it.vodafone.my190.domain.counters.model;

import it.vodafone.my190.model.net.counters.model.Counter;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.view.counters.DonutType;

/**
 * Base display model for a counter donut. It starts as DonutType.EMPTY with no sub-label. Title,
 * subtitle and caption are the chart fields it shares with ChartModelBase.
 */
public abstract class ChartModel extends ChartModelBase {
    protected String value;
    protected String subLabel;
    protected DonutType donutType;
    protected String categoryName = null;
    protected String expiryDate = null;
    protected String extraInfo = null;
    protected double totalAmount = 0;
    protected double consumedAmount = 0;
    protected double residualAmount = 0;
    /**
     * Starts true and has no setter in this class, so only a subclass can turn the threshold mark
     * off.
     */
    protected boolean thresholdEnabled = true;
    /**
     * Chooses between date-time and date-only formatting in getExpiryText.
     */
    protected boolean dateOnly = false;
    protected Counter.Banner banner;

    public ChartModel() {
        this.donutType = DonutType.EMPTY;
        this.subLabel = null;
    }

    /** A chart of passion (interest) counters: any of its donut data is marked passion. */
    public boolean isPassion() {
        return false;
    }

    public Counter.Banner getBanner() {
        return banner;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Puts the Italian "Fino al" (until) in front of the formatted expiryDate, and includes the
     * time unless dateOnly is set. A null expiryDate is passed to Utils unchanged.
     */
    public String getExpiryText() {
        if (!dateOnly) {
            return "Fino al " + Utils.formatDateTime(expiryDate);
        } else {
            return "Fino al " +  Utils.formatDate(expiryDate);
        }
    }

    public String getSubLabel() {
        return subLabel;
    }

    public String getValue() {
        return value;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The card's title: the counter name, held as the subtitle, when no title is set. */
    @Override
    public String getTitle() {
        return title != null ? title : subtitle;
    }

    public String getCategoryName() { return categoryName; }

    public DonutType getDonutType() {
        return donutType;
    }

    /**
     * INFINITE always reports 100. Otherwise the consumed share of the total is rounded to a whole
     * percent: 2.5 consumed of 4 gives 62.5, which Math.round turns into 63. A total of 0 returns
     * 100 instead of dividing by zero. The result is not clamped, so consuming more than the total
     * gives a value above 100.
     */
    public int getPercentage() {
        if (donutType == DonutType.INFINITE) {
            return 100;
        } else {
            return totalAmount != 0 ?
                    (int) Math.round((consumedAmount / totalAmount) * 100) :
                    100;
        }
    }

    /**
     * An INFINITE donut shows the threshold even when thresholdEnabled is false. Any other type
     * hides it when the type is one of the two NO_THRESHOLD types or when the threshold is
     * disabled.
     */
    public boolean isThresholdVisible() {
        if (donutType == DonutType.INFINITE) {
            return true;
        } else {
            return donutType != DonutType.NO_THRESHOLD_CONSUMED
                    && donutType != DonutType.NO_THRESHOLD_REMAINING
                    && thresholdEnabled;
        }
    }

    public boolean isDateOnly() {
        return dateOnly;
    }

    public void setBanner(Counter.Banner banner) {
        this.banner = banner;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setSubLabel(String label) {
        this.subLabel = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDateOnly(boolean dateOnly) {
        this.dateOnly = dateOnly;
    }

    public void setSubtitle(String subtitle) {this.subtitle = subtitle;}

    public void setConsumedAmount(double amount) {this.consumedAmount = amount;}

    public void setCategoryName(String categoryName) {this.categoryName = categoryName;}

    public void setTotalAmount(double totalAmount) {this.totalAmount = totalAmount;}

    public void setDonutType(DonutType donutType) { this.donutType = donutType;}

    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo;}

    public String getExtraInfo() { return extraInfo; }

    public String getExpiryDate() { return expiryDate; }

    public double getTotalAmount() { return totalAmount; }

    public double getConsumedAmount() { return consumedAmount; }

    /**
     * Returns the same value as isDateOnly under a get-prefixed name.
     */
    public boolean getDateOnly() { return dateOnly; }
}

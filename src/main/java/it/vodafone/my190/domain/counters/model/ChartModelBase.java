/*
 * Holds the text, actions, display flags and banner kind shared by chart models. They sit in
 * protected fields that subclasses such as HistogramChartModel read and write directly in their
 * parcel code, while other code goes through the accessors. No field has an initializer, so every
 * string and the actions list start null until set. getValue returns null at this level, and
 * getBanner and getLimitKind read the same field, so setting the limit kind also sets the banner.
 */
package it.vodafone.my190.domain.counters.model;

import it.vodafone.my190.model.net.action.Action;
import it.vodafone.my190.model.net.counters.model.Counter;

import java.util.ArrayList;

/**
 * Data model for a chart.
 */
@SuppressWarnings("unused")
public abstract class ChartModelBase {

    protected String title;
    protected String subtitle;
    protected String unit;
    protected String subunit;
    protected String caption;
    protected ArrayList<Action> actions;
    protected boolean showAppLink;
    protected boolean showAccuracy;
    protected boolean segmentCustomer;
    protected String tag;
    protected boolean limitDisabled;
    protected String footer;
    /**
     * Backs getBanner, getLimitKind and setLimitKind at once; there is no separate banner field.
     */
    protected Counter.Banner limitKind;
    /** Shown on the home page. */
    protected boolean flagH;
    /** Built from a skeleton counter. */
    protected boolean flagI;
    /** No values: the chart is drawn empty. */
    protected boolean flagK;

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

    /**
     * Keeps the very list passed in, so later changes the caller makes to that list show up in the
     * model.
     */
    public void setActions(ArrayList<Action> actions) {
        this.actions = actions;
    }

    public void setShowAccuracy(boolean showAccuracy) {
        this.showAccuracy = showAccuracy;
    }

    public boolean isSegmentCustomer() {
        return segmentCustomer;
    }

    public void setSegmentCustomer(boolean segmentCustomer) {
        this.segmentCustomer = segmentCustomer;
    }

    public void setLimitDisabled(boolean limitDisabled) {
        this.limitDisabled = limitDisabled;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    /** The banner of the model (same as getLimitKind); ChartModel has its own. */
    public Counter.Banner getBanner() {
        return limitKind;
    }

    /** The amount shown for the model; ChartModel has its own. */
    public String getValue() {
        // Null at this level; code calling it on a model whose class does not override it must
        // handle a null amount.
        return null;
    }

    public Counter.Banner getLimitKind() {
        return limitKind;
    }

    public void setLimitKind(Counter.Banner reason) {
        // A null reason clears both the limit kind and the banner.
        limitKind = reason;
    }

    public boolean isFlagH() {
        return flagH;
    }

    public void setFlagH(boolean flagH) {
        this.flagH = flagH;
    }

    public boolean isFlagI() {
        return flagI;
    }

    public void setFlagI(boolean flagI) {
        this.flagI = flagI;
    }

    public boolean isFlagK() {
        return flagK;
    }

    public void setFlagK(boolean flagK) {
        this.flagK = flagK;
    }
}

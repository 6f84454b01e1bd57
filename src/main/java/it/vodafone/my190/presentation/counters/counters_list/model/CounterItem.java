/*
 * Flat display row for one counter, filled once in the constructor from a DonutChartData.
 */
package it.vodafone.my190.presentation.counters.counters_list.model;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.model.net.ImageUrls;
import it.vodafone.my190.presentation.view.counters.DonutType;

public class CounterItem {
    public String label;
    public String key;
    public DonutType color;
    public String description;
    /** The item's image (same as key). */
    public String iconUrl;
    /** The amount shown next to the label. */
    public String amount;

    public CounterItem(DonutChartData chartData) {
        this.label = chartData.getTitle();
        // The image URL is built from the summary plus the suffix "_new": a summary "x" is passed
        // as "x_new". iconUrl reuses this same string.
        this.key = ImageUrls.thresholdImageUrl(chartData.getSummary() + "_new");
        this.color = chartData.getThresholdType();
        this.description = chartData.buildText(true);
        this.iconUrl = this.key;
        this.amount = chartData.getValue();
    }
}

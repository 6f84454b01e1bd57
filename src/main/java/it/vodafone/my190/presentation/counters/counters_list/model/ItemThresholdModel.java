package it.vodafone.my190.presentation.counters.counters_list.model;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.model.net.ImageUrls;
import it.vodafone.my190.presentation.view.counters.DonutType;

import java.util.regex.Pattern;

public class ItemThresholdModel {
    public String label;
    public String key;
    public DonutType color;
    public String description;
    public boolean active;
    public String subtitle;
    public String unit;
    public String limit;
    public int threshold;
    /** The item's image (same as key). */
    public String iconUrl;
    /** The same value as color. */
    public DonutType donutType;
    /** The progress bar is shown for a bounded counter (not an infinite one). */
    public boolean showProgress;

    /**
     * Fields are set in order. If a getter throws, the earlier fields keep their values, the later
     * ones stay at defaults, and the failure is only logged. The object is always constructed.
     */
    public ItemThresholdModel(DonutChartData chartData) {
        try {
            threshold = chartData.getPercentage();
            label = chartData.getTitle();
            key = ImageUrls.thresholdImageUrl(chartData.getSummary() + "_new");
            color = chartData.getThresholdType();
            donutType = color;
            iconUrl = key;
            showProgress = color != DonutType.INFINITE;
            description = chartData.buildText(true);
            active = chartData.isOverLimit();
            unit = chartData.getTokenLabel();
            subtitle = chartData.getUsedTokens();
            limit = chartData.getTotalTokens();

            // The label and description are only split when a limit is present and the text is
            // non-null. Otherwise they keep the plain title and text.
            if (limit != null) {
                String fullText = chartData.buildText(true);

                if (fullText != null) {
                    // First sentence goes into the label, the second one becomes the description
                    String[] words = fullText.split(Pattern.quote(". "));

                    // Pattern.quote makes ". " a literal and not the regex any-character. "A. B.
                    // C" gives label "Title - A" and description "B", and the rest is dropped.
                    // Text without ". " keeps the plain title and text.
                    if (words.length > 1) {
                        label = chartData.getTitle() + " - " + words[0];
                        description = words[1];
                    }
                }
            }

        } catch (Throwable t) {
            Logger2.error("ItemThresholdModel - object creation FAILED");
        }
    }
}

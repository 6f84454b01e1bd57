package it.vodafone.my190.presentation.counters.no_bundle_page;

import android.arch.lifecycle.n;
import android.arch.lifecycle.t;
import android.text.Spannable;
import android.text.Spanned;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.model.network.TextFormatter;
import it.vodafone.my190.presentation.util.TextSizeSpan;

public class NoBundlePageViewModel extends t {
    public n<DonutChartData> data = new n<>();
    public n<Spannable> text = new n<>();

    /**
     * The value must be stored before publishText, because buildText reads the title back through
     * this.data.
     */
    public NoBundlePageViewModel(final DonutChartData data) {
        this.data.b(data);

        this.publishText();
    }


    private void publishText() {
        text.b(buildText());

    }

    /**
     * Returns null when the title is null or when any step throws, including a formatter result
     * that is not Spannable.
     */
    private Spannable buildText() {
        Spannable result = null;
        try {
            String fullMessage = data.a().getTitle();
            if (fullMessage != null) {
                result = (Spannable) TextFormatter.format(fullMessage);

                String string = result.toString();

                // Without a space the whole string counts as the first word. For "5 GB", the span
                // covers index 0 to 1.
                int wordEndIndex = string.indexOf(" ");
                if (wordEndIndex < 0) {
                    wordEndIndex = string.length();
                }

                // Size span over the first word only
                result.setSpan(new TextSizeSpan(42), 0, wordEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable t) {
            return null;
        }
        return result;
    }


}

/*
 * Exposes one chart's data and a styled title as LiveData for the page layout. The constructor
 * stores the data first and then publishes the text, an order buildText needs because it reads
 * data.getValue().
 */
package it.vodafone.my190.presentation.counters.no_bundle_page;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.text.Spannable;
import android.text.Spanned;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.util.TextSizeSpan;

public class NoBundlePageViewModel extends ViewModel {
    public MutableLiveData<DonutChartData> data = new MutableLiveData<>();
    public MutableLiveData<Spannable> text = new MutableLiveData<>();

    /** The same LiveData as data (bound by the page layout). */
    public final MutableLiveData<DonutChartData> donutChart = data;
    /** The same LiveData as text (bound by the page layout). */
    public final MutableLiveData<Spannable> subtitle = text;

    public NoBundlePageViewModel(final DonutChartData data) {
        this.data.setValue(data);

        this.publishText();
    }


    private void publishText() {
        text.setValue(buildText());

    }

    /**
     * Converts the title's HTML to a Spannable and enlarges its first word. A null title gives
     * null; a null chart or a non-Spannable conversion result throws inside the try and also gives
     * null.
     */
    private Spannable buildText() {
        Spannable result = null;
        try {
            String fullMessage = data.getValue().getTitle();
            if (fullMessage != null) {
                result = (Spannable) Utils.fromHtml(fullMessage);

                String string = result.toString();

                // For a title "5 GB left", index 1 is found, so the span covers "5"; with no
                // space, the span covers the whole text.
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

/*
 * Holds one counter for the threshold page and derives what the layout shows from it.
 * getPercentage turns the used and total values into a whole percent. buildSubtext, run once in
 * the constructor, splits the formatted counter text into two spans of different sizes. close
 * fires closeEvent, which the fragment turns into navigation.
 */
package it.vodafone.my190.presentation.counters.threshold_page;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.text.Spannable;
import android.text.SpannableString;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.util.TextSizeSpan;
import it.vodafone.my190.presentation.view.counters.DonutType;

public class ThresholdPageViewModel extends ViewModel {

    public static final String TAG = ThresholdPageViewModel.class.getCanonicalName();

    public MutableLiveData<DonutChartData> donutChartData = new MutableLiveData<>();

    public MutableLiveData<Boolean> thresholdExceeded = new MutableLiveData<>();

    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public MutableLiveData<Spannable> subtext = new MutableLiveData<>();

    /** Set by the counters pager when the page is shown: true when moving forward (or staying). */
    public MutableLiveData<Boolean> animateProgress = new MutableLiveData<>();

    public ThresholdPageViewModel(DonutChartData donutChartData) {
        this.donutChartData.setValue(donutChartData);
        // subtext is computed only here, so a later change to donutChartData does not refresh it.
        subtext.setValue(buildSubtext());
    }

    public int getPercentage() {
        DonutChartData chartData = donutChartData.getValue();
        // An absent counter, an INFINITE threshold type, or a total that is not above zero gives
        // 100. This also keeps the division below from running with a zero total.
        if (chartData == null || chartData.getThresholdType() == DonutType.INFINITE || !(chartData.getTotalValue() > 0)) {
            return 100;
        }
        // Nothing clamps the result: a used value of 100 against a total of 50 gives 200.
        return (int) (Math.round(chartData.getUsedValue() / chartData.getTotalValue() * 100.0));
    }

    private Spannable buildSubtext() {
        try {
            final String DASH_TO_BE_SUBSTITUTED = " ";

            String text = Utils.format(donutChartData.getValue().buildText(true));

            if (text != null) {
                // Example: for "12 GB 20", firstIndex is 2 and secondIndex is 5, so size 42 covers
                // "12" and size 28 covers " GB ", including the second separator. Without any
                // separator, firstIndex becomes the text length and the first span covers the
                // whole text.
                int firstIndex = text.indexOf(DASH_TO_BE_SUBSTITUTED);
                if (firstIndex < 0) firstIndex = text.length();
                int secondIndex = text.indexOf(DASH_TO_BE_SUBSTITUTED, firstIndex + 1);
                Spannable spannable = new SpannableString(text);
                spannable.setSpan(new TextSizeSpan(42), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new TextSizeSpan(28), firstIndex, secondIndex != -1 ? secondIndex + 1 : text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannable;
            }
            return null;

        } catch (Throwable e) {
            // Null data ends here with no subtext.
            Logger2.error(TAG, "getCounterTxtSubtext() FAILED; message: " + e.getMessage());
            // Because Throwable is caught, any failure in formatting or span setup is logged under
            // TAG and returns null instead of breaking the constructor.
            return null;
        }
    }

    public void close() {
        this.closeEvent.call();
    }

}

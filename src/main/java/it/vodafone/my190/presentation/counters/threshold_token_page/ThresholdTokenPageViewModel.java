/*
 * Turns one DonutChartData into the LiveData values the token page binds to: the data itself, a
 * subtext with sized spans and a per-token list. The constructor fills all of them at once, and
 * onDetailsClick fires detailsEvent, which the fragment observes to open the detail screen.
 * Failures while building the subtext or token list are logged and leave that value null.
 */
package it.vodafone.my190.presentation.counters.threshold_token_page;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.text.Spannable;
import android.text.SpannableString;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.util.TextSizeSpan;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ThresholdTokenPageViewModel extends ViewModel {
    public static final String TAG = ThresholdTokenPageViewModel.class.getCanonicalName();

    public MutableLiveData<DonutChartData> chartData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Integer>> tokenList = new MutableLiveData<>();
    public SingleLiveEvent<Void> detailsEvent = new SingleLiveEvent<>();
    public MutableLiveData<Spannable> subtext = new MutableLiveData<>();


    public ThresholdTokenPageViewModel(DonutChartData data){
        populate(data);
    }

    private void populate(DonutChartData data){
        // chartData must be set first because createSubtext reads the data back from this
        // LiveData, not from the parameter.
        chartData.setValue(data);
        subtext.setValue(createSubtext());
        tokenList.setValue(createTokenList(data));
    }


    /**
     * Compile the list of tokens to be displayed, walking from the total down to 1:
     *
     * 1. Tokens above the consumed position get value "100"
     * 2. The token at the consumed position gets the current token value
     * 3. The tokens after it get value "0"
     *
     * @return ArrayList<Integer>, or null on failure
     */
    private ArrayList<Integer> createTokenList(DonutChartData data) {
        try {
            int total       = Integer.valueOf(data.getTotalTokens());
            int consumed    = Integer.valueOf(data.getConsumedTokens());

            ArrayList<Integer> tokens = new ArrayList<>();
            boolean  greyedOut = false;

            // Example: total 5, consumed 3 and current token value 40 give [100, 100, 40, 0, 0].
            // When consumed is 0, negative or above total no position matches and every entry is
            // 100; a total of 0 or less yields an empty list.
            for (int i = total; i > 0; i --) {
                if (i == consumed) {
                    tokens.add(Integer.valueOf(data.getCurrentTokenValue()));
                    greyedOut = true;
                } else {
                    tokens.add(greyedOut ? 0 : 100);
                }
            }

            return tokens;

        } catch (Throwable e) {
            // Null data or a value Integer.valueOf cannot convert ends here, and the method
            // returns null.
            Logger2.error(ThresholdTokenPageViewModel.TAG, "createTokenList() FAILED; Message = " + e.getMessage());
        }

        return null;
    }

    private Spannable createSubtext(){
        try {
            String subtext = Utils.format(chartData.getValue().getCounterText(true));

            if (subtext != null){
                // Example: Intro. 12 GB left is cut after the first ". " and trimmed to 12 GB
                // left; endFirstWord is 2, removing the first space gives 12GB left and
                // endSecondWord is 4, so size 42 covers 12 and size 28 covers GB with its trailing
                // space. Text without ". " is kept whole.
                subtext = subtext.substring(subtext.indexOf(". ") + 1).trim();
                int endFirstWord = subtext.indexOf(" ");
                subtext = subtext.replaceFirst(Pattern.quote(" "), "");
                int endSecondWord = subtext.indexOf(" ", endFirstWord);

                Spannable spannableSubtext = new SpannableString(subtext);
                // With no space neither span is set, and with a single space only the first one
                // is.
                if (endFirstWord >= 0) spannableSubtext.setSpan(new TextSizeSpan(42), 0, endFirstWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (endSecondWord >= 0) spannableSubtext.setSpan(new TextSizeSpan(28), endFirstWord, endSecondWord + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return spannableSubtext;
            }
        }catch (Throwable t){
            Logger2.error("ThresholdTokenPageViewModel - getCounterTxtSubtext() FAILED");
        }
        return null;
    }


    /**
     * Click handler for the "more details" button.
     */
    public void onDetailsClick(){
        detailsEvent.call();
    }

}

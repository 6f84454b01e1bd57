/*
 * Pairs a tab title with the fragment it shows and a bold flag held in LiveData. A static helper
 * loads the bold or regular font from assets and applies it to a TextView.
 */
package it.vodafone.my190.presentation.counters.counters_detail;

import androidx.lifecycle.MutableLiveData;
import android.graphics.Typeface;
import androidx.fragment.app.Fragment;
import android.widget.TextView;

public class CountersDetailItem {

    public String title;
    public Fragment fragment;

    public MutableLiveData<Boolean> boldLiveData = new MutableLiveData<>();

    public CountersDetailItem(String title, Fragment fragment, boolean bold) {
        this.title = title;
        this.fragment = fragment;
        boldLiveData.setValue(bold);
    }

    public CountersDetailItem(String title, Fragment fragment) {
        this(title, fragment, false);
    }


    // Uses the bold font when the flag is set, the regular one otherwise
    public static void applyTypeface(TextView textView, MutableLiveData<Boolean> boldLiveData) {
        // Returns early when the view, the flag holder or its value is null, leaving the current
        // typeface unchanged.
        if (textView == null || boldLiveData == null || boldLiveData.getValue() == null)
            return;
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(),boldLiveData.getValue() ? "fonts/vodafonerg_bd.ttf": "fonts/vodafonerg.ttf"));
    }
}

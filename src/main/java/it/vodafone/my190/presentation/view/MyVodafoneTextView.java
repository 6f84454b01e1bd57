package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import it.vodafone.my190.application.MyVodafoneApplication;

/**
 * Text view drawn with the app's own typeface, bold or regular as inflated.
 */
public class MyVodafoneTextView extends TextView {

    public MyVodafoneTextView(Context context) {
        this(context, null);
    }

    public MyVodafoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppTypeface();
    }

    public MyVodafoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppTypeface();
    }

    public MyVodafoneTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAppTypeface();
    }

    /**
     * Replaces the inflated font with the app's bold or regular face, keeping boldness. No change
     * is made if the app face is null.
     */
    private void applyAppTypeface() {
        Typeface currentTypeface = getTypeface();
        Typeface appTypeface = (currentTypeface != null && currentTypeface.isBold()) ?
                MyVodafoneApplication.boldTypeface() :
                MyVodafoneApplication.regularTypeface();

        if (appTypeface != null) {
            setTypeface(appTypeface);
        }
    }
}

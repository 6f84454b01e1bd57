package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

import it.vodafone.my190.application.MyVodafoneApplication;

/**
 * Text view drawn with the app's own typeface, bold or regular as inflated. An AppCompatTextView, so
 * the dialog layouts that both dialog generations read (as AppCompatTextView and as this) can hold it.
 */
public class MyVodafoneTextView extends AppCompatTextView {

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

    /** AppCompatTextView takes no style resource: defStyleRes is not applied. */
    public MyVodafoneTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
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

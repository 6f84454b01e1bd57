package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import it.vodafone.my190.application.MyVodafoneApplication;

/**
 * Switch whose label is drawn with the app's own typeface, bold or regular as inflated.
 */
public class MyVodafoneSwitch extends SwitchCompat {

    public MyVodafoneSwitch(Context context) {
        this(context, null);
    }

    public MyVodafoneSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppTypeface();
    }

    public MyVodafoneSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppTypeface();
    }

    /** Keeps boldness; no change when the app face is not available. */
    private void applyAppTypeface() {
        if (isInEditMode()) {
            return;
        }
        Typeface current = getTypeface();
        Typeface app = (current != null && current.isBold())
                ? MyVodafoneApplication.boldTypeface()
                : MyVodafoneApplication.regularTypeface();
        if (app != null) {
            setTypeface(app);
        }
    }
}

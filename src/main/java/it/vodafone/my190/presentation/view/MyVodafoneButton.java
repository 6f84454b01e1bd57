/*
 * Button that swaps its typeface for the application's bold or regular typeface, chosen by whether
 * the typeface set from XML or the theme is bold. Each constructor applies it once, after the
 * superclass has read its attributes.
 */
package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import it.vodafone.my190.application.MyVodafoneApplication;

public class MyVodafoneButton extends Button {
    public MyVodafoneButton(Context context) {
        super(context);
        applyTypeface();
    }

    public MyVodafoneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public MyVodafoneButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {

        Typeface old = getTypeface();

        Typeface newFont;

        if (old != null && old.isBold()) {
            newFont = MyVodafoneApplication.boldTypeface();

        } else {
            newFont  = MyVodafoneApplication.regularTypeface();
        }

        // A null typeface from the application leaves the platform default in place.
        if(newFont != null) {
            setTypeface(newFont);
        }
    }
}
